/*
 * Robolectric tests with native graphics that open the editor on a half-red picture, enter the
 * cut-out tool and drive it from the drawing step to the result step, where a background is picked
 * and the sticker is confirmed. The helpers must be called in order. openCutOut comes before
 * showResultStep, and showResultStep draws the result so the sticker's box exists before a test
 * reads it. Each test counts history steps before it starts, so the last check proves that
 * confirming adds exactly one. The output pixels are then checked by mapping view coordinates into
 * the saved bitmap.
 */
package com.rennelia.imagelibrary.view;

import static app.view.touch.TextDoodleViewTest.touch;
import static com.rennelia.imagelibrary.view.AddBackgroundLayoutTest.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.dravorio.app.library.ui.edit.EditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.editor.puzzle.sticker.PuzzleApplication;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MattingLayoutTest {

    /** A 200x100 picture: its left half red, its right half transparent. */
    static Bitmap halfRed() {
        // A new ARGB_8888 bitmap starts fully transparent, so painting only columns 0 to 99 leaves
        // the right half see-through.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        return bitmap;
    }

    /**
     * Waits for drawingView because the layout is added before it is ready, and callers use it at
     * once.
     */
    static MattingLayout openCutOut(EditFragment edit) throws Exception {
        clickTool(edit, R.string.k5);
        MattingLayout layout = (MattingLayout) edit.binding.frameOne.getChildAt(0);
        // Without this wait, a caller reading drawingView could get null.
        await(() -> layout.drawingView != null);
        return layout;
    }

    /**
     * Confirms the drawing step, then takes the result layout from resultContainer. It waits for
     * its sticker and draws once, so getContentRect holds real bounds.
     */
    static MattingBackgroundLayout showResultStep(MattingLayout layout) throws Exception {
        layout.progressView.findViewById(R.id.ib_editor_yes).performClick();
        idle();
        MattingBackgroundLayout result = (MattingBackgroundLayout) layout.resultContainer.getChildAt(0);
        await(() -> result.stickerView != null);
        draw(result);
        return result;
    }

    /** Draws the view as a frame of the screen would (the sticker lays out its box while drawing). */
    static void draw(View view) {
        idle();
        // The bitmap matches the view's size, so the view must already be laid out:
        // Bitmap.createBitmap throws for a width or height of zero.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void autoCutOutOverCustomBackgroundBecomesAHistoryStep() throws Exception {
        EditFragment edit = openEditor(halfRed());
        // Counted before the tool opens, so the final wait proves one history step is added, not
        // one per tool action.
        int steps = edit.viewModel.undoCount();
        MattingLayout layout = openCutOut(edit);

        layout.autoButton.performClick();
        // The undo button turning selected marks the end of the automatic cut.
        await(() -> layout.undoButton.isSelected() && !layout.editor.isShowing());
        assertEquals(1, layout.drawingView.getUndoCount());
        // "Auto" runs once only.
        layout.autoButton.performClick();
        // The pause gives a second auto run time to start, if it would, before the checks below.
        Thread.sleep(200);
        idle();
        assertFalse(layout.editor.isShowing());
        assertEquals(1, layout.drawingView.getUndoCount());
        // Undo and redo swap which button is selected, so each is enabled only while it has a step
        // to apply.
        layout.undoButton.performClick();
        assertTrue(layout.redoButton.isSelected());
        assertFalse(layout.undoButton.isSelected());
        layout.redoButton.performClick();
        assertTrue(layout.undoButton.isSelected());

        // Closing the result step must bring back the progress view. The next call then opens a
        // fresh result step.
        showResultStep(layout).findViewById(R.id.ib_editor_close).performClick();
        assertEquals(View.VISIBLE, layout.progressView.getVisibility());
        assertEquals(View.GONE, layout.resultContainer.getVisibility());
        MattingBackgroundLayout result = showResultStep(layout);
        assertEquals(View.GONE, layout.progressView.getVisibility());
        pickCustom(edit, result.binding.layout, ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.mattingEvent);
        // Picking a background must neither replace the result layout nor close the cut-out
        // layout.
        assertSame(result, layout.resultContainer.getChildAt(0));
        assertSame(layout, edit.binding.frameOne.getChildAt(0));
        FillImageView fill = result.binding.fillView;
        // Waits until the fill view holds the picked background, whose corner pixel must be blue.
        await(() -> fill.sourceBitmap != null && fill.sourceBitmap.getPixel(0, 0) == Color.BLUE);
        result.findViewById(R.id.ib_editor_yes).performClick();
        await(() -> edit.viewModel.undoCount() == steps + 1);
        // The sticker lands where it was shown: its opaque half red, its cut-away half and the
        // rest the picked background.
        Bitmap out = edit.sourceBitmap;
        // The saved picture keeps the 2:1 shape of the 200x100 source.
        assertEquals(2f, (float) out.getWidth() / out.getHeight(), 0.05f);
        // Maps fill-view pixels to output pixels. For example, a 1000 px output over a 500 px wide
        // fill view gives 2, so view x 100 reads output x 200.
        float scale = (float) out.getWidth() / result.binding.fillView.getWidth();
        RectF box = result.stickerView.getContentRect();
        // A quarter width in from the left falls in the red half. A quarter in from the right
        // falls in the transparent half, where the blue background shows.
        assertEquals(Color.RED, out.getPixel((int) ((box.left + box.width() / 4) * scale), (int) (box.centerY() * scale)));
        assertEquals(Color.BLUE, out.getPixel((int) ((box.right - box.width() / 4) * scale), (int) (box.centerY() * scale)));
        assertEquals(Color.BLUE, out.getPixel(2, 2));
        // Confirming removes the tool from frameOne.
        assertEquals(0, edit.binding.frameOne.getChildCount());
    }

    @Test
    public void pinchZoomsTheCutOutCanvas() throws Exception {
        DrawingView canvas = openCutOut(openEditor(halfRed())).drawingView;
        draw(canvas);
        // Puts pointer index 1 into the action bits, so the event is read as the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(canvas, 0, 0, MotionEvent.ACTION_DOWN, 10, 50);
        touch(canvas, 0, 10, MotionEvent.ACTION_POINTER_DOWN | second, 10, 50, 190, 50);
        // the fingers spread from 180 to 420 px apart; the zoom starts once they pass the slop, at 240
        for (int i = 1; i <= 4; i++) {
            // Each step adds 60 px to the span: i=1 gives x -20 and 220, which is 240 apart, and
            // i=4 gives 420.
            touch(canvas, 0, 10 + 10 * i, MotionEvent.ACTION_MOVE, 10 - 30 * i, 50, 190 + 30 * i, 50);
        }
        touch(canvas, 0, 60, MotionEvent.ACTION_POINTER_UP | second, -110, 50, 310, 50);
        // The scale counts from the 240 px span where zooming started, not the 180 px first span.
        // So 420/240 is 1.75, not 420/180.
        assertEquals(420f / 240f, canvas.scaleFactor, 0.05f);
    }

    @Test
    public void turnedStickerIsCompositedTurned() throws Exception {
        EditFragment edit = openEditor(halfRed());
        int steps = edit.viewModel.undoCount();
        MattingBackgroundLayout result = showResultStep(openCutOut(edit));
        clickText(result.binding.layout, text(R.string.add_background_white));
        // Turn the sticker a quarter clockwise by its corner handle: its red left half goes on top.
        StickerView sticker = result.stickerView;
        RectF box = new RectF(sticker.getContentRect());
        // The handle centre, read after showResultStep's draw has placed it.
        float cx = box.centerX(), cy = box.centerY(), hx = sticker.rotateRect.centerX(), hy = sticker.rotateRect.centerY();
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, hx, hy, 0));
        // Turns the handle's offset (dx, dy) into (-dy, dx) about the centre, which is a quarter
        // turn clockwise in screen coordinates. For example, (50, 25) becomes (-25, 50). The
        // length is unchanged, so only the angle should change.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, cx - (hy - cy), cy + (hx - cx), 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, cx - (hy - cy), cy + (hx - cx), 0));
        // Drawing applies the turn before the angle is read.
        draw(result);
        assertEquals(90f, sticker.getRotateAngle(), 0.5f);

        result.findViewById(R.id.ib_editor_yes).performClick();
        await(() -> edit.viewModel.undoCount() == steps + 1);
        Bitmap out = edit.sourceBitmap;
        float scale = (float) out.getWidth() / result.binding.fillView.getWidth();
        int x = (int) (cx * scale);
        // A quarter of the unturned width, in output pixels. After the turn it reaches from the
        // centre into the top red half or the bottom cut-away half.
        int quarter = (int) (box.width() / 4 * scale);
        assertEquals(Color.RED, out.getPixel(x, (int) (cy * scale) - quarter));
        // The cut-away half is transparent, so the white background shows there.
        assertEquals(Color.WHITE, out.getPixel(x, (int) (cy * scale) + quarter));
        // The turned sticker is narrower than the unturned one: beside it is background.
        assertEquals(Color.WHITE, out.getPixel((int) ((box.left + box.width() / 8) * scale), (int) (cy * scale) - quarter / 2));
    }
}
