/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodleTouchDetector;

/**
 * Hands one-finger touches of the board to the gesture listener.
 */
public class DoodleTouchDetector implements IDoodleTouchDetector {

    public final Context context;
    public final DoodleOnTouchGestureListener listener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                listener.onMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                listener.onUp(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_CANCEL:
                listener.currentPath = null;
                listener.doodle.currentPath = null;
                listener.doodle.invalidate();
                return true;
            default:
                return false;
        }
    }
}
