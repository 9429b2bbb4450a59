/*
 * Checks how the doodle board in the editor's doodle tool handles a pinch made in the middle of a
 * stroke. The test opens the editor through EditFragmentTest's helpers and picks the tool labelled
 * R.string.g8. It then takes the DoodleView from the panel in frameOne and feeds it hand-built
 * MotionEvents through touch, counting the board's items after each gesture.
 */
package app.view.touch;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.dravorio.app.library.ui.edit.EditFragmentTest;
import com.rennelia.imagelibrary.view.DoodleViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.editor.puzzle.sticker.ClickTracker;
import cn.hzw.doodle.DoodleView;
import photocollage.photoeditor.imageeditor.R;

/** The doodle board's touch detector (the library's detector, relocated) in the editor's doodle tool. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h800dp")
public class TextDoodleViewTest {

    /**
     * xs holds one x,y pair per pointer, so four floats make two fingers with ids 0 and 1. An odd
     * trailing value is dropped by the integer division.
     */
    public static void touch(View board, long down, long at, int action, float... xs) {
        int n = xs.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[2 * i];
            coords[i].y = xs[2 * i + 1];
        }
        // down is the gesture's start time and stays the same for every event of one gesture; at
        // is this event's own time.
        board.dispatchTouchEvent(MotionEvent.obtain(down, at, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void aSmallPinchDropsTheStrokeUnderWayAndNothingIsDrawnUntilTheFingersLift() throws Exception {
        ClickTracker activity = EditFragmentTest.start();
        EditFragment edit = EditFragmentTest.openEditor(activity, "p.png");
        edit.onToolClicked(edit.getString(R.string.g8));
        EditFragmentTest.settle();
        DoodleView board = ((DoodleViewLayout) edit.binding.frameOne.getChildAt(0)).doodleView;
        float x = board.getWidth() / 4f, y = board.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Pointer index 1 is shifted into the action's index bits, so POINTER_DOWN and POINTER_UP
        // name the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(board, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(board, t, t + 10, MotionEvent.ACTION_MOVE, x + 60, y);
        // a second finger 10 px away, then the two spread by 6 px: a pinch at the 1 px thresholds
        touch(board, t, t + 20, MotionEvent.ACTION_POINTER_DOWN | second, x + 60, y, x + 70, y);
        touch(board, t, t + 30, MotionEvent.ACTION_MOVE, x + 60, y, x + 76, y);
        touch(board, t, t + 40, MotionEvent.ACTION_POINTER_UP | second, x + 60, y, x + 76, y);
        // After the second finger lifts, the first finger moves on and lifts. The stroke it began
        // before the pinch still leaves no item.
        touch(board, t, t + 50, MotionEvent.ACTION_MOVE, x + 120, y);
        touch(board, t, t + 60, MotionEvent.ACTION_UP, x + 120, y);
        assertEquals(0, board.getItemCount());

        // A later gesture along the same path, with no second finger, yields exactly one item.
        t = SystemClock.uptimeMillis() + 100;
        touch(board, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(board, t, t + 10, MotionEvent.ACTION_MOVE, x + 60, y);
        touch(board, t, t + 20, MotionEvent.ACTION_UP, x + 120, y);
        assertEquals(1, board.getItemCount());
    }
}
