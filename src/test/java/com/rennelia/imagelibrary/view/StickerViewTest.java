/*
 * Gesture tests for StickerView. They build an image sticker and record each listener callback as
 * a string in events. They measure, lay out and draw at 400x400 so the content and corner handles
 * have screen positions before any touch. Each test then sends single-pointer events through
 * dispatchTouchEvent and checks the content rect, scale, angle or recorded callbacks.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The board sticker's gestures: a 100x50 picture centred on a 400x400 view (content 150,175-250,225). */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    StickerView sticker;
    /**
     * Keeps callbacks in arrival order, and the assertions compare its toString.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        sticker = new StickerView(RuntimeEnvironment.getApplication(), StickerView.STICKER_IMAGE,
                Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        sticker.setOnStickerOperateListener(new StickerView.OnStickerOperateListener() {
            public void onSelected(StickerView v, boolean released) { events.add("selected " + released); }
            public void onDelete(StickerView v) { events.add("delete"); }
            public void onFlip(StickerView v) { events.add("flip"); }
            public void onEdit(StickerView v) { events.add("edit"); }
        });
        sticker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        sticker.layout(0, 0, 400, 400);
        // Drawing places the content rect and handles, which the touch coordinates in the tests
        // rely on.
        draw();
    }

    void draw() {
        sticker.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and only one pointer is used.
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragInsideMovesItAndATapOutsideDeselects() {
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        // A move of (30, -20) from the centre (200, 200) should carry the centre to (230, 180).
        touch(MotionEvent.ACTION_MOVE, 230, 180);
        touch(MotionEvent.ACTION_UP, 230, 180);
        draw();
        assertEquals(230, sticker.contentRect.centerX(), 0f);
        assertEquals(180, sticker.contentRect.centerY(), 0f);
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        // The tap inside selects with true. The later tap at (20, 20), outside the moved content,
        // reports false.
        assertEquals("[selected true, selected false]", events.toString());
        assertFalse(sticker.showHelpBox);
    }

    @Test
    public void rotateHandleTurnsAndScalesAboutTheCentreButNotBelow70Px() {
        // the handle sits on the bottom-right corner, (50, 25) from the centre; halving that
        // distance would make the 100 px wide content 50 px wide, which is refused
        touch(MotionEvent.ACTION_DOWN, 250, 225);
        // This is half the handle's (50, 25) offset, which would scale by 0.5 to a 50 px width.
        // That is under 70 px, so the scale stays 1.
        touch(MotionEvent.ACTION_MOVE, 225, 212.5f);
        touch(MotionEvent.ACTION_UP, 225, 212.5f);
        assertEquals(1f, sticker.getScale(), 0f);
        // dragging it to (-50, 100) from the centre doubles the distance and turns it a quarter
        touch(MotionEvent.ACTION_DOWN, 250, 225);
        // The offset grows from about 55.9 to 111.8 px, a ratio of 2. Its angle goes from about
        // 26.6° to 116.6°, a 90° turn.
        touch(MotionEvent.ACTION_MOVE, 150, 300);
        assertEquals(2f, sticker.getScale(), 1e-4f);
        assertEquals(90f, sticker.getRotateAngle(), 1e-3f);
    }

    @Test
    public void deleteCornerDeletesOnlyWhenTheButtonsWereShown() {
        sticker.setShowHelpBox(false);
        // The draw between the taps is needed. After it, the same corner tap gives delete alone,
        // with no selection event.
        draw();
        touch(MotionEvent.ACTION_DOWN, 150, 175);
        assertEquals(0, events.size());
        draw();
        touch(MotionEvent.ACTION_DOWN, 150, 175);
        assertEquals("[delete]", events.toString());
    }

    @Test
    public void turnedAnglesSnapWithinFiveDegreesOfARightAngle() {
        // Sets the rotate-gesture flag directly, as the snapping checks below expect it on.
        sticker.isRotateGesture = true;
        assertEquals(90f, sticker.normalizeAngle(86f), 0f);
        assertEquals(180f, sticker.normalizeAngle(184f), 0f);
        assertEquals(-90f, sticker.normalizeAngle(-93f), 0f);
        // 80° is 10° from 90°, outside the five-degree band, so it is kept. 86°, 184° and -93° are
        // each within 4° and snap.
        assertEquals(80f, sticker.normalizeAngle(80f), 0f);
    }
}
