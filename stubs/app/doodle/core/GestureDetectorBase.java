/*
 * Working replacement of the touch gesture detector the doodle library cn.hzw.doodle builds on
 * (no registry serves it), under the name the app's relocated copy uses. Only the members the
 * app's board detector (app.view.touch.TextDoodleView) uses.
 */
package app.doodle.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns the touches of a board into gestures for its listener: the first finger down, one-finger
 * scrolls (through the platform GestureDetector, so after its touch slop), the start of a
 * two-finger pinch (through the platform ScaleGestureDetector, with touchConfig's thresholds), and
 * the end of the touch. No scroll is passed while a pinch is under way, nor after one until the
 * fingers are lifted unless scrollAfterScaled is set.
 */
public class GestureDetectorBase {

    public interface Listener {
        void onDown(MotionEvent event);

        void onScroll(MotionEvent event);

        void onScaleBegin(ScaleGestureDetector detector);

        /** The last finger was lifted (ACTION_UP) or the touch was cancelled. */
        void onUpOrCancel(MotionEvent event);
    }

    public final Listener listener;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleGestureDetector;
    public final TouchConfig touchConfig;
    public boolean scrollAfterScaled = true;
    private boolean scaled;

    public GestureDetectorBase(Context context, Listener listener) {
        this.listener = listener;
        Gestures gestures = new Gestures();
        gestureDetector = new GestureDetector(context, gestures);
        scaleGestureDetector = new ScaleGestureDetector(context, gestures);
        touchConfig = new TouchConfig(scaleGestureDetector);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scaled = false;
            touchConfig.applyTo(scaleGestureDetector);
        }
        scaleGestureDetector.onTouchEvent(event);
        if (scaleGestureDetector.isInProgress()) {
            scaled = true;
        } else if (!scaled || scrollAfterScaled) {
            gestureDetector.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onUpOrCancel(event);
        }
        return true;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            listener.onDown(e);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            listener.onScroll(e2);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            listener.onScaleBegin(detector);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
