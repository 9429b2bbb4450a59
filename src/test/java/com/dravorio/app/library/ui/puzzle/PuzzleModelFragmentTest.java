/*
 * Robolectric tests for the template collage screen, built on the free-layout test helpers.
 * openModel opens the screen with the given paths and waits until the expected piece count exists
 * and puzzleEditor is no longer showing; paths, tapPiece and pieceMenu then read piece order, tap
 * a piece at the centre of its shape bounds, and fire a bottom-menu item by its label. The tests
 * cover layout generation per image count, ratio and spacing options, per-piece actions, stickers
 * and text, the rendered save, and the toast when no piece loaded.
 */
package com.dravorio.app.library.ui.puzzle;

import static com.dravorio.app.library.ui.puzzle.PuzzleFreeFragmentTest.*;
import static com.rennelia.imagelibrary.R.id.ib_editor_yes;
import static com.rennelia.imagelibrary.R.id.rv_mirror;
import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.FilterLayout;
import app.ui.binding.BaseLayout;
import com.example.background.model.BackgroundIcon;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

import app.common.ui.effects.StickerFragment;
import app.editor.puzzle.sticker.ClickTracker;
import app.puzzle.grid.support.PuzzlePiece;
import collage.puzzle.layout.data.PuzzleLayoutKt;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleModelFragmentTest {

    static PuzzleModelFragment openModel(ClickTracker activity, ArrayList<String> paths, int pieces) throws Exception {
        PuzzleModelFragment fragment = (PuzzleModelFragment) open(activity, "modelFree", R.id.qa, paths);
        // Both conditions must hold at once, so callers pass the piece count they expect, 0 when
        // the paths do not exist.
        waitFor(() -> fragment.views.puzzleView.getPuzzlePieces().size() == pieces && !fragment.puzzleEditor.isShowing());
        return fragment;
    }

    static List<String> paths(PuzzleModelFragment fragment) {
        List<String> paths = new ArrayList<>();
        // Order follows the view's piece list, so swaps and removals show up as reordered paths.
        for (PuzzlePiece piece : fragment.views.puzzleView.getPuzzlePieces()) paths.add(piece.path);
        return paths;
    }

    static void tapPiece(PuzzleModelFragment fragment, int index) {
        RectF area = fragment.views.puzzleView.getPuzzlePieces().get(index).shape.getBounds();
        // dx 0 makes the drag a tap at the centre of the piece's shape bounds.
        drag(fragment.views.puzzleView, area.centerX(), area.centerY(), 0);
    }

    static void pieceMenu(PuzzleModelFragment fragment, int label) {
        List<BackgroundIcon> items = fragment.views.bottomList.items;
        for (int i = 0; i < items.size(); i++) {
            // The menu's listener is called with the item index instead of clicking a row, so
            // items off screen work too; every item whose label matches fires.
            if (fragment.getString(label).equals(items.get(i).label)) fragment.views.bottomList.selectedListener.onItemSelected(i);
        }
        idle();
    }

    @Test
    public void createLayoutsGivesLayoutsOfThatManyAreasForEveryPickerCount() {
        // Counts 2 to 18 span the picker's limit used for this screen in the picker tests.
        for (int count = 2; count <= 18; count++) {
            List<PuzzleLayout> layouts = PuzzleLayoutKt.createLayouts(count);
            assertFalse("count " + count, layouts.isEmpty());
            for (PuzzleLayout layout : layouts) assertEquals(count, layout.getAreaCount());
        }
    }

    @Test
    public void opensImagesInTheFirstLayoutForTheirCount() throws Exception {
        ClickTracker activity = start();
        ArrayList<String> images = images(activity, 2);
        PuzzleModelFragment fragment = openModel(activity, images, 2);
        assertEquals(images, paths(fragment));
        // The screen's layout must be of the same class as the first layout created for two areas.
        assertSame(PuzzleLayoutKt.createLayouts(2).get(0).getClass(), fragment.views.puzzleView.getPuzzleLayout().getClass());
        tapPiece(fragment, 1);
        assertEquals(View.VISIBLE, fragment.views.bottomList.getVisibility());
        // With two pieces no item carries R.string.fl; the three-piece test below uses that label
        // and the list drops to two.
        for (BackgroundIcon item : fragment.views.bottomList.items) assertNotEquals(activity.getString(R.string.fl), item.label);
    }

    @Test
    public void optionsResizeAreasAndSwapLayoutsKeepingPieces() throws Exception {
        ClickTracker activity = start();
        PuzzleModelFragment fragment = openModel(activity, images(activity, 3), 3);
        BaseLayout v = fragment.views;
        View container = v.toolbarLayout;
        click(v.topList, activity.getString(R.string.gr));
        click(v.puzzleModel, activity.getString(R.string.add_tab_ratio));
        click(v.puzzleModel, "3:4");
        // 3:4 gives a container width to height of 0.75; at width 1920 the other value is 1920 × 4
        // / 3 = 2560, with 4 allowed for rounding.
        assertEquals(0.75f, (float) container.getWidth() / container.getHeight(), 0.01f);
        assertEquals(1920, fragment.selectedPosition);
        assertEquals(2560, fragment.pieceSpacing, 4);
        v.puzzleModel.binding.secondSeekBar.setProgress(50);
        v.puzzleModel.binding.seekBar.setProgress(40);
        // The union of all piece bounds is compared below to the container inset by 20 px on each
        // side, and each shape's scale must equal the first seek bar's 40.
        RectF all = new RectF(v.puzzleView.getPuzzlePieces().get(0).shape.getBounds());
        for (PuzzlePiece piece : v.puzzleView.getPuzzlePieces()) {
            all.union(piece.shape.getBounds());
            assertEquals(40f, piece.shape.getScale(), 0f);
        }
        assertEquals(new RectF(20, 20, container.getWidth() - 20, container.getHeight() - 20), all);

        List<String> before = paths(fragment);
        click(v.topList, activity.getString(R.string.fm));
        // The second row of the layout list applies puzzleLayouts' entry 1, while the pieces keep
        // their images in the same order.
        v.puzzleModel.binding.recyclerView.getChildAt(1).performClick();
        idle();
        assertSame(fragment.puzzleLayouts.get(1), v.puzzleView.getPuzzleLayout());
        assertEquals(before, paths(fragment));
    }

    @Test
    public void piecesMirrorSwapFilterReplaceRelayoutAndAddMore() throws Exception {
        ClickTracker activity = start();
        PuzzleModelFragment fragment = openModel(activity, images(activity, 3), 3);
        tapPiece(fragment, 1);
        PuzzlePiece piece = fragment.views.puzzleView.getHandlingPiece();
        assertSame(fragment.views.puzzleView.getPuzzlePieces().get(1), piece);
        float[] values = new float[9];
        pieceMenu(fragment, R.string.cc);
        piece.matrix.getValues(values);
        // A negative x scale in the piece's matrix means its image is drawn mirrored left to
        // right.
        assertTrue(values[Matrix.MSCALE_X] < 0);

        List<String> before = paths(fragment);
        pieceMenu(fragment, R.string.fp);
        tapPiece(fragment, 0);
        // This option on piece 1, then a tap on piece 0, swaps their images: [a, b, c] becomes [b,
        // a, c].
        assertEquals(Arrays.asList(before.get(1), before.get(0), before.get(2)), paths(fragment));

        PuzzlePiece selected = fragment.views.puzzleView.getHandlingPiece();
        // The drawable is kept so each later change can be awaited as a new object.
        Drawable old = selected.drawable;
        pieceMenu(fragment, R.string.gv);
        FilterLayout filter = (FilterLayout) fragment.views.startFrame.getChildAt(0);
        ((RecyclerView) filter.findViewById(rv_mirror)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Applying the second filter in the list and confirming replaces the drawable and hides
        // the panel in startFrame.
        filter.findViewById(ib_editor_yes).performClick();
        waitFor(() -> selected.drawable != old && !fragment.views.startFrame.isShown());
        Drawable filtered = selected.drawable;
        pieceMenu(fragment, R.string.fo);
        pickOne(activity);
        // The replacement image arrives off the main thread, so only a new drawable is awaited.
        waitFor(() -> selected.drawable != filtered);

        pieceMenu(fragment, R.string.fl);
        // Removing the selected piece leaves the first and third original paths, in order.
        assertEquals(Arrays.asList(before.get(0), before.get(2)), paths(fragment));

        click(fragment.views.topList, activity.getString(R.string.g6));
        ImageSelectControlFragment picker = (ImageSelectControlFragment) current(activity);
        assertEquals("puzzleAdd", picker.getArguments().getString("type"));
        // The picker opens in add mode with the current paths preselected; four images from
        // onSelectedChanged bring the collage to four pieces.
        assertEquals(paths(fragment), picker.getArguments().getSerializable("defaultSelectedList"));
        picker.onSelectedChanged(images(activity, 4));
        waitFor(() -> fragment.views.puzzleView.getPuzzlePieces().size() == 4);
    }

    @Test
    public void addsStickerPanelAndText() throws Exception {
        ClickTracker activity = start();
        PuzzleModelFragment fragment = openModel(activity, images(activity, 2), 2);
        click(fragment.views.topList, activity.getString(R.string.g9));
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.h6) instanceof StickerFragment);
        fragment.handleBack();
        click(fragment.views.topList, activity.getString(R.string.ga));
        enterText(fragment, "Hi ");
        assertEquals("Hi", fragment.views.stickerGroup.stickerList.get(0).getmText());
    }

    @Test
    public void saveRendersEveryPieceClippedToItsAreaAtTheOutputSize() throws Exception {
        ClickTracker activity = start();
        PuzzleModelFragment fragment = openModel(activity, images(activity, 2), 2);
        BaseLayout v = fragment.views;
        click(v.topList, activity.getString(R.string.fg));
        click(v.puzzleModel, activity.getString(R.string.add_background_white));
        assertArrayEquals(new int[]{Color.WHITE}, v.fillImage.gradientColors);
        v.puzzleModel.binding.secondSeekBar.setProgress(50);
        v.puzzleModel.binding.seekBar.setProgress(100);
        confirmSave(fragment, fragment.views.saveButton);
        waitFor(() -> current(activity) instanceof ImageSaveFragment);
        Bitmap bitmap = fragment.textViewModel.bitmap;
        // The output is 1920 by 1920.
        assertEquals(1920, bitmap.getWidth());
        assertEquals(1920, bitmap.getHeight());
        // Screen-to-output factor: a 480-px-wide container gives 4, so piece coordinates times
        // scale land on output pixels.
        float scale = 1920f / v.toolbarLayout.getWidth();
        RectF area = v.puzzleView.getPuzzlePieces().get(0).shape.getBounds();
        int y = (int) (area.centerY() * scale);
        // The piece's image inside it; the white background in its rounded corner and its padding.
        assertEquals(Color.RED, bitmap.getPixel((int) ((area.left + area.width() / 4) * scale), y));
        assertEquals(Color.WHITE, bitmap.getPixel((int) (area.left * scale) + 2, (int) (area.top * scale) + 2));
        assertEquals(Color.WHITE, bitmap.getPixel((int) (area.left * scale) - 10, y));
        // the save screen's own save ends here, so its result does not reach the next test
        waitFor(() -> ((ImageSaveFragment) current(activity)).saving);
    }

    @Test
    public void saveWithoutPiecesToastsAndStays() throws Exception {
        ClickTracker activity = start();
        // Paths that do not exist yield no pieces, so openModel waits for 0.
        PuzzleModelFragment fragment = openModel(activity, new ArrayList<>(Arrays.asList("/missing0.png", "/missing1.png")), 0);
        confirmSave(fragment, fragment.views.saveButton);
        // Saving with no pieces shows the R.string.ch toast and leaves this fragment current.
        waitFor(() -> activity.getString(R.string.ch).equals(ShadowToast.getTextOfLatestToast()));
        assertSame(fragment, current(activity));
    }
}
