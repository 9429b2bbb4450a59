/*
 * Robolectric tests, with native graphics, of the editor's image tools. openEditor loads a 200x100
 * picture into the EditFragment: the left half is blue and the right half red. tool opens a tool
 * by its title string and returns the panel in frameOne, while effect first goes through the
 * effects menu in frameTwo. Each test drives a panel with clicks and synthetic touches, then
 * checks the outcome. confirm expects one more undo step, close expects the picture and history
 * unchanged, save reads back the file that was written, and px turns sampled pixels into letters.
 * The later tests build CropLayout, CropEditLayout, MirrorLayout and FilterLayout directly in a
 * bare AppCompatActivity.
 */
package com.rennelia.imagelibrary.view;

import static com.rennelia.imagelibrary.R.id.ib_editor_close;
import static com.rennelia.imagelibrary.R.id.ib_editor_yes;
import static com.rennelia.imagelibrary.R.id.iv_compared;
import static com.rennelia.imagelibrary.R.id.rv_mirror;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.dravorio.app.library.ui.edit.EditFragmentTest;
import com.dravorio.app.library.ui.image.save.ImageSaveFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import app.common.ui.mixing.MixingFilterGroup;
import app.editor.filter.model.DrawableGroup;
import app.editor.puzzle.sticker.ClickTracker;
import app.filter.FilterTypes.FilterType;
import photocollage.photoeditor.imageeditor.R;
import render.engine.core.gl.view.filter.LookupFilter;

/** Each tool opened from the editor on its key, driven through its panel's views; then their rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditToolsTest {
    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time; each
     * test compares its whole toString with one expected string.
     */
    final List<String> seen = new ArrayList<>();

    /** The editor as the picker opens it (q3, imagePath) on 200x100: left half blue, right half red. */
    static EditFragment openEditor() throws Exception {
        ClickTracker activity = Robolectric.buildActivity(ClickTracker.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Pixels with x from 0 to 99 are blue and those from 100 to 199 stay red, so the colour
        // changes exactly at the middle.
        for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) bitmap.setPixel(x, y, Color.BLUE);
        File file = new File(activity.getFilesDir(), "in.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        Bundle args = new Bundle();
        args.putString("imagePath", file.getPath());
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.q3, args);
        idle();
        EditFragment edit = (EditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // sourceBitmap is set asynchronously, hence the polling wait.
        waitFor(() -> edit.sourceBitmap != null);
        return edit;
    }

    /** The panel of that tool (0: the open one). */
    @SuppressWarnings("unchecked")
    static <T extends View> T tool(EditFragment edit, int key) {
        // onToolClicked receives the resolved title text rather than the resource id. The
        // unchecked cast to T takes effect at the caller's assignment, so a wrong panel type
        // throws ClassCastException there.
        if (key != 0) edit.onToolClicked(edit.getString(key));
        idle();
        return (T) edit.binding.frameOne.getChildAt(0);
    }

    static <T extends View> T effect(EditFragment edit, int tile) {
        // The effects menu opened by gt sits in frameTwo; clicking a tile puts that effect's panel
        // in frameOne, which tool(edit, 0) returns.
        tool(edit, R.string.gt);
        click(((EffectsEditLayout) edit.binding.frameTwo.getChildAt(0)).binding.recyclerView, tile);
        return tool(edit, 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 300 polls of 20 ms, about 6 seconds. The idle in the loop update runs after each
        // sleep, so every check sees freshly delivered results.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++, idle()) Thread.sleep(20);
        assertTrue(done.getAsBoolean());
    }

    static void click(RecyclerView list, int position) {
        idle();
        // A RecyclerView binds rows only after a layout pass, so the list is laid out 4000 by 200,
        // wide enough for the positions used here. findViewHolderForAdapterPosition returns null
        // for an unbound row, and the click then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void touch(View view, int action, float x) {
        // One event at (x, 1) with down and event times of 0. An x of 10000 lies past the width of
        // any bar, so pressing there drives a seek bar to its maximum.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1, 0));
    }

    static String size(Bitmap b) {
        return b.getWidth() + "x" + b.getHeight();
    }

    /** B(lue), R(ed), . (transparent) or ? at each (x, y). */
    static String px(Bitmap b, int... xy) {
        String s = "";
        for (int i = 0; i < xy.length; i += 2) {
            int c = b.getPixel(xy[i], xy[i + 1]);
            // Only exact matches count: a half-transparent or blended pixel, such as one with
            // alpha 128, reads as ?.
            s += c == Color.BLUE ? "B" : c == Color.RED ? "R" : Color.alpha(c) == 0 ? "." : "?";
        }
        return s;
    }

    /** Confirm: the result is a new history step and the panel closes. */
    static Bitmap confirm(EditFragment edit, View button) throws Exception {
        // Waits rather than idling once because the result is built off the main thread; the wait
        // fails unless the count reaches exactly one more.
        int steps = edit.viewModel.undoCount();
        button.performClick();
        waitFor(() -> edit.viewModel.undoCount() == steps + 1);
        assertEquals(0, edit.binding.frameOne.getChildCount());
        return edit.sourceBitmap;
    }

    /** Save: the save screen writes the editor's picture to a file; returns it. */
    static Bitmap save(EditFragment edit) throws Exception {
        // Saves through EditFragmentTest's helper, then waits until the file exists before
        // decoding it.
        ImageSaveFragment save = EditFragmentTest.saveFromEditor((ClickTracker) edit.requireActivity(), edit);
        waitFor(() -> save.savePath != null && new File(save.savePath).isFile());
        return BitmapFactory.decodeFile(save.savePath);
    }

    /** Close: the panel goes, image and history stay. */
    static void close(EditFragment edit, View button) {
        Bitmap before = edit.sourceBitmap;
        int steps = edit.viewModel.undoCount();
        button.performClick();
        idle();
        // The bitmap is compared by identity: close must leave the very same object in place.
        assertTrue(edit.binding.frameOne.getChildCount() == 0 && before == edit.sourceBitmap && steps == edit.viewModel.undoCount());
    }

    @Test
    public void cropRotatesCropsAndConfirms() throws Exception {
        EditFragment edit = openEditor();
        CropEditLayout crop = tool(edit, R.string.gs);
        click(crop.binding.templateList, 2);  // rotate right
        // Rotating 200x100 gives 100x200, and the 1:1 crop of that keeps the full width, giving
        // 100x100.
        assertEquals("100x200", size(crop.inputBitmap));
        click(crop.binding.templateList, 0);  // crop, 1:1
        // Item 0 opened the crop sub-panel; row 2 of its ratio list is 1:1, and the crop button
        // applies the crop and hides the sub-panel.
        click(crop.binding.cropLayout.binding.recyclerView, 2);
        crop.binding.cropLayout.binding.cropButton.performClick();
        assertFalse(crop.binding.cropLayout.isShown());
        assertEquals("100x100", size(confirm(edit, crop.binding.confirmButton)));
        crop = tool(edit, R.string.gs);
        // Item 3 flips the picture, but close must discard the change.
        click(crop.binding.templateList, 3);
        close(edit, crop.binding.closeButton);
    }

    @Test
    public void filterAppliesShowsStrengthAndCompares() throws Exception {
        EditFragment edit = openEditor();
        FilterLayout filter = tool(edit, R.string.gv);
        RecyclerView list = filter.findViewById(rv_mirror);
        // Position 0 is the original, so list position 1 corresponds to items.get(0); picking it
        // shows the strength bar at 100.
        click(list, 1);
        assertTrue(filter.items.get(0).selected && filter.gpuImageView.getFilter() instanceof LookupFilter
                && filter.seekBar.isShown() && filter.seekBar.getProgress() == 100);
        // Holding the compare view swaps the displayed filter away from the current one, and
        // releasing restores that same object.
        touch(filter.findViewById(iv_compared), MotionEvent.ACTION_DOWN, 1);
        assertNotEquals(filter.currentFilter, filter.gpuImageView.getFilter());
        touch(filter.findViewById(iv_compared), MotionEvent.ACTION_UP, 1);
        assertSame(filter.currentFilter, filter.gpuImageView.getFilter());
        FilterLayout.FilterViewHolder row = (FilterLayout.FilterViewHolder) list.findViewHolderForAdapterPosition(1);
        row.adjustIcon.performClick();  // toggles the strength bar
        assertFalse(filter.seekBar.isShown());
        // Clicking the row's background image brings the strength bar back.
        row.backgroundImage.performClick();
        assertTrue(filter.seekBar.isShown());
        waitFor(() -> row.mirrorImage.getDrawable() != null);  // the row's thumbnail
        click(list, 0);  // the original
        // Choosing the original deselects item 0 and hides the bar.
        assertFalse(filter.items.get(0).selected || filter.seekBar.isShown());
        close(edit, filter.findViewById(ib_editor_close));
        FilterLayout picked = tool(edit, R.string.gv);
        click(picked.findViewById(rv_mirror), 1);
        // A filter keeps the 200x100 size both in history and in the saved file.
        assertEquals("200x100", size(confirm(edit, picked.findViewById(ib_editor_yes))));
        assertEquals("200x100", size(save(edit)));
    }

    @Test
    public void adjustKeepsRangeAndProgressOfEachItem() throws Exception {
        EditFragment edit = openEditor();
        ColorMixingLayout mix = tool(edit, R.string.ge);
        RecyclerView list = mix.findViewById(rv_mirror);
        click(list, 0);  // brightness, -50..50
        assertEquals(0, mix.seekBar.getProgress());
        // Dragging to x 10000 pins brightness at its top value of 50, which firstStageValue holds
        // as 0.5; on a -50..50 range, progress 0 is the middle.
        touch(mix.seekBar, MotionEvent.ACTION_DOWN, 10000);
        touch(mix.seekBar, MotionEvent.ACTION_UP, 10000);
        assertEquals(50, mix.seekBar.getProgress());
        assertEquals(0.5f, ((MixingFilterGroup) mix.currentFilter).firstStageValue, 1e-6);
        click(list, 4);  // hue, 0..100
        // Hue shows its own 0, and brightness still shows 50 afterwards, so each item keeps its
        // own progress.
        assertEquals(0, mix.seekBar.getProgress());
        click(list, 0);
        assertEquals(50, mix.seekBar.getProgress());
        touch(mix.findViewById(iv_compared), MotionEvent.ACTION_DOWN, 1);
        assertNotEquals(mix.currentFilter, mix.imageView.getFilter());
        touch(mix.findViewById(iv_compared), MotionEvent.ACTION_UP, 1);
        assertSame(mix.currentFilter, mix.imageView.getFilter());
        close(edit, mix.findViewById(ib_editor_close));
        // A reopened panel is new; brightness is maxed again before confirming.
        mix = tool(edit, R.string.ge);
        click(mix.findViewById(rv_mirror), 0);
        touch(mix.seekBar, MotionEvent.ACTION_DOWN, 10000);
        touch(mix.seekBar, MotionEvent.ACTION_UP, 10000);
        assertEquals("200x100", size(confirm(edit, mix.findViewById(ib_editor_yes))));
        assertEquals("200x100", size(save(edit)));
    }

    @Test
    public void mirrorComposesTheTwoPanels() throws Exception {
        EditFragment edit = openEditor();
        Bitmap result = confirm(edit, tool(edit, R.string.k6).findViewById(ib_editor_yes)); // mode 1
        int w = result.getWidth(), h = result.getHeight() / 2;
        // The samples lie on the middle row: x=5 and w/2-20 fall in the left panel, and w/2+20 and
        // w-5 in the right. The flipped left panel reads R then B, and the right panel, unchanged,
        // reads B then R.
        assertEquals("RBBR", px(result, 5, h, w / 2 - 20, h, w / 2 + 20, h, w - 5, h));  // flipped | photo
        MirrorLayout mirror = tool(edit, R.string.k6);
        // Mode 7 is tried, then close discards it.
        click(mirror.findViewById(rv_mirror), 7);
        close(edit, mirror.findViewById(ib_editor_close));
    }

    @Test
    public void lightOverlayIsCompositedOverThePhoto() throws Exception {
        EditFragment edit = openEditor();
        LightLayout light = effect(edit, 0);
        assertEquals("200x100", size(confirm(edit, light.binding.confirmButton)));  // none picked
        LightLayout picked = effect(edit, 0);
        // The overlays load asynchronously; the panel must list four items.
        waitFor(() -> picked.items.size() == 4);
        click(picked.binding.iconList.binding.recyclerView, 1);  // then compare
        // Touching the items view hides the output image so the photo shows; releasing brings the
        // output back.
        touch(picked.binding.items, MotionEvent.ACTION_DOWN, 1);
        assertFalse(picked.binding.outputImage.isShown());
        touch(picked.binding.items, MotionEvent.ACTION_UP, 1);
        assertTrue(picked.binding.outputImage.isShown());
        Bitmap result = confirm(edit, picked.binding.confirmButton);
        int p = result.getPixel(150, 50);
        // At (150, 50) the photo is pure red; a green value above 0 shows the overlay was
        // composited on top while red stayed at 255.
        assertTrue(size(result).equals("200x100") && Color.red(p) == 255 && Color.green(p) > 0);
    }

    @Test
    public void effectsBackgroundBlendsThePhotoAndMasksIt() throws Exception {
        EditFragment edit = openEditor();
        EffectsBackgroundLayout effects = effect(edit, 1);
        // The three effect images load asynchronously.
        waitFor(() -> effects.items.size() == 3);
        click(effects.binding.imageList.binding.recyclerView, 1);
        touch(effects.binding.shapeImage, MotionEvent.ACTION_DOWN, 1);  // shows the mask
        assertTrue(effects.binding.thumbnailImage.isShown());
        touch(effects.binding.shapeImage, MotionEvent.ACTION_UP, 1);
        assertFalse(effects.binding.thumbnailImage.isShown());
        // In this panel closeButton adds the history step, as confirm checks.
        Bitmap result = confirm(edit, effects.binding.closeButton);
        assertEquals("128x128", size(result));  // the effect image's size
        // (44,64) is blue and (84,64) red, the photo's two halves inside the mask; (2,2) lies
        // outside the mask and is transparent.
        assertEquals("BR.", px(result, 44, 64, 84, 64, 2, 2));  // the photo in the mask
        effect(edit, 1);
        ((EffectsBackgroundLayout) tool(edit, 0)).binding.backButton.performClick();
        idle();
        // The back button adds no step: the picture is still the confirmed result object.
        assertTrue(edit.binding.frameOne.getChildCount() == 0 && result == edit.sourceBitmap);
    }

    @Test
    public void templatePutsThePhotoInItsSlot() throws Exception {
        EditFragment edit = openEditor();
        TemplateLayout template = tool(edit, R.string.gr);
        waitFor(() -> template.items.size() == 3);
        click(template.binding.thumbList.binding.recyclerView, 2);  // diamond in slot (36,36,128,128)
        touch(template.binding.zoomView, MotionEvent.ACTION_DOWN, 50);
        touch(template.binding.zoomView, MotionEvent.ACTION_MOVE, 70); // drags the photo right
        Bitmap result = confirm(edit, template.binding.closeButton);
        assertEquals("200x200", size(result));
        // The slot's left tip, the photo's middle moved right, outside the shape.
        assertEquals("BBR.", px(result, 40, 100, 108, 100, 124, 100, 40, 40));
        result = result.copy(Bitmap.Config.ARGB_8888, false);  // history frees the step's bitmap
        TemplateLayout none = tool(edit, R.string.gr);
        click(none.binding.thumbList.binding.recyclerView, 1);
        click(none.binding.thumbList.binding.recyclerView, 0);
        // Row 1 and then row 0 leave the picture pixel-equal to the earlier template result, yet
        // confirming still adds a step.
        assertTrue(result.sameAs(confirm(edit, none.binding.closeButton)));
        // backButton closes the panel without adding a step.
        close(edit, ((TemplateLayout) tool(edit, R.string.gr)).binding.backButton);
    }

    /** A red w x h bitmap, blue at its top-left pixel; corner() tells where that pixel went. */
    static Bitmap marked(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        b.setPixel(0, 0, Color.BLUE);
        return b;
    }

    static String corner(Bitmap b) {
        // Reads the corners in the order TL, TR, BL, BR; a fresh marked bitmap reads BRRR.
        int w = b.getWidth() - 1, h = b.getHeight() - 1;
        return px(b, 0, 0, w, 0, 0, h, w, h);
    }

    static Activity host() {
        // A plain activity that hosts views built outside the editor.
        return Robolectric.setupActivity(AppCompatActivity.class);
    }

    @Test
    public void cropRatiosGiveTheirRectangles() {
        CropLayout crop = new CropLayout(host());
        crop.setBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        // 1:1, original, 3:4, 4:3, 9:16, 16:9, 2:3, 3:2, launcher (3:6), free
        for (int position : new int[]{2, 1, 3, 4, 5, 6, 7, 8, 9, 0}) {
            click(crop.binding.recyclerView, position);
            seen.add(size(crop.binding.cropImage.getCroppedImage()));
        }
        // From the 400x300 source, 1:1 gives 300x300 and 9:16 gives a width of 300*9/16 = 168.75,
        // cut to 168. 3:2 gives a height of 400*2/3 = 266.67, cut to 266, and free, the original
        // and 4:3 all keep 400x300.
        assertEquals("[300x300, 400x300, 225x300, 400x300, 168x300, 400x225, 200x300, 400x266, 150x300, 400x300]",
                seen.toString());
    }

    @Test
    public void rotateAndFlipMoveTheCorner() {
        CropEditLayout edit = new CropEditLayout(host());
        edit.setInputBitmap(marked(4, 2));
        for (int item : new int[]{2, 3, 4, 1}) {  // right, flip H, flip V, left
            click(edit.binding.templateList, item);
            seen.add(size(edit.inputBitmap) + corner(edit.inputBitmap));
        }
        // The blue corner of the 4x2 bitmap moves to the top-right after rotating right, giving a
        // 2x4 bitmap. Flipping horizontally moves it back to the top-left, and flipping vertically
        // moves it to the bottom-left. Rotating left returns to 4x2 with the blue pixel at the
        // bottom-right.
        assertEquals("[2x4RBRR, 2x4BRRR, 2x4RRBR, 4x2RRRB]", seen.toString());
    }

    @Test
    public void mirrorModesBuildTheirPanels() {
        Activity activity = host();
        MirrorLayout mirror = new MirrorLayout(activity);
        activity.setContentView(mirror);
        mirror.setBitmap(marked(40, 20));
        // Modes 1 to 8 sit at list positions 1 to 8.
        for (int mode = 1; mode <= 8; mode++) {
            click(mirror.findViewById(rv_mirror), mode);
            int orientation = ((LinearLayout) mirror.firstImage.getParent()).getOrientation();
            // Each entry is H or V for how the panels are stacked, then the corners of
            // mirroredBitmap and rightBitmap. For example, HRBRRBRRR means side by side, with the
            // first image flipped and the second unchanged.
            seen.add((orientation == LinearLayout.HORIZONTAL ? "H" : "V") + corner(mirror.mirroredBitmap) + corner(mirror.rightBitmap));
        }
        // Corners TL TR BL BR of the first and the second panel's image.
        assertEquals("[HRBRRBRRR, HBRRRRBRR, HRBRRRBRR, HBRRRRRBR, VRRBRRBRR, VBRRRRRBR, VBRRRBRRR, VBRRRRRRB]",
                seen.toString());
        // Mode 1: dragging the left panel scrolls the right one mirrored, at the same zoom.
        click(mirror.findViewById(rv_mirror), 1);
        TouchImageView left = mirror.firstImage;
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // A drag of 40 pixels to the right on the left panel.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 90, 50, 0));
        float x = left.getScrollPosition().x;
        assertTrue(x < 0.5f && left.getCurrentZoom() == mirror.secondImage.getCurrentZoom());
        // The right panel's scroll centre mirrors the left one's: for example, 0.4 on the left
        // gives 0.6 on the right.
        assertEquals(1f - x, mirror.secondImage.getScrollPosition().x, 1e-3);
    }

    @Test
    public void everyListedFilterBuildsItsLookupFilter() {
        FilterLayout filter = new FilterLayout(host());
        // The filter list has 110 entries. The title is passed as the assertion message so that a
        // failure names the entry.
        assertEquals(110, filter.items.size());
        for (DrawableGroup item : filter.items) {
            assertTrue(item.title, filter.createFilter(item.filterType) instanceof LookupFilter);
        }
        // NONE and SOBEL_THRESHOLD must produce something other than a LookupFilter.
        assertFalse(filter.createFilter(FilterType.NONE) instanceof LookupFilter
                || filter.createFilter(FilterType.SOBEL_THRESHOLD) instanceof LookupFilter);
    }
}
