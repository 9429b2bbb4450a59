/*
 * A single Robolectric test of RotateZoomImageView acting as its own touch listener inside a
 * 100x100 slot. It feeds two-finger events and checks that scale and angle follow the fingers.
 */
package com.rennelia.imagelibrary.view;

import static app.view.touch.TextDoodleViewTest.touch;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The zoom view's two-finger gesture, as its own touch listener. */
@RunWith(RobolectricTestRunner.class)
public class RotateZoomImageViewTest {

    @Test
    public void pinchAndTurnFollowTheFingersAndStopWhenTheyHold() {
        RelativeLayout parent = new RelativeLayout(RuntimeEnvironment.getApplication());
        RotateZoomImageView view = new RotateZoomImageView(parent.getContext());
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        parent.addView(view, new RelativeLayout.LayoutParams(100, 100));
        view.setOnTouchListener(view);
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(view, 0, 0, MotionEvent.ACTION_DOWN, 100, 200);
        // The second finger starts 100 px left of the first.
        touch(view, 0, 10, MotionEvent.ACTION_POINTER_DOWN | second, 100, 200, 0, 200);
        // the fingers twice as far apart and a quarter turned, then held there for a second move
        touch(view, 0, 20, MotionEvent.ACTION_MOVE, 100, 200, 100, 0);
        // The repeated move is unchanged. If the change from the first positions were applied
        // again, the checks would see 4 and 180 instead of 2 and 90.
        touch(view, 0, 30, MotionEvent.ACTION_MOVE, 100, 200, 100, 0);
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(90f, view.getAngle(), 0.01f);
    }
}
