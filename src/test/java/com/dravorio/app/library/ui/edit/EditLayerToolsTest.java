/*
 * Drives the photo editor's layer tools end to end under Robolectric with native graphics. Each
 * test opens EditFragment on a solid blue picture and picks a tool by its label. It then works the
 * tool's panel through real clicks, touches and draws, and checks the result through the undo
 * stack, redo, the rewritten source bitmap or a saved file. Shared helpers pump the main looper
 * with short sleeps, so background loading and posted results land before assertions. The sticker
 * and loader singletons outlive a test, so they are reset before the class and after every test,
 * and open() waits until packs have been refilled.
 */
package com.dravorio.app.library.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.DoodleViewLayout;
import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.editor.StickerLoader;
import app.common.editor.StickerManager;
import app.common.ui.effects.StickerFragment;
import app.common.ui.effects.StickerListFragment;
import app.editor.puzzle.sticker.CheckableCardBinding;
import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.ui.list.item.bean.selection.StickerGroup;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePen;
import editor.ui.input.dialog.TextInputDialog;
import photocollage.photoeditor.imageeditor.R;

/** The editor's layer tools (text, stickers, add image, doodle, mosaic), opened on a 80x60 blue photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditLayerToolsTest {
    /**
     * The editor under test, set by open(); every other instance helper reads it, so open() must
     * run first in each test.
     */
    EditFragment edit;

    /**
     * Five rounds of draining the main looper, each followed by a 10 ms sleep, so work finished on
     * background threads has time to post back and be run; a single drain can miss results that
     * arrive just after it.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, about four seconds, draining the main looper each
     * round; the final assert fails the test when the condition never held instead of letting
     * later steps run on half-loaded state.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        assertTrue(done.getAsBoolean());
    }

    /**
     * An opaque picture of one color, used both as the opened photo and as picked images, so pixel
     * checks can tell base, sticker and blend apart.
     */
    static Bitmap solid(int color, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG into the app's files directory and returns the path, which is what
     * the imagePath argument and the picker events carry; a repeated name overwrites the earlier
     * file.
     */
    String png(String name, Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return file.getPath();
    }

    /** The pack managers live as long as the process: each test starts them as a new process would. */
    @After
    public void tearDown() { freshPackManagers(); }

    @BeforeClass
    public static void freshPackManagers() {
        // open() waits for packs to be non-empty again, so after this clear the editor must refill
        // them itself; reloading is put back to false alongside.
        StickerManager.ManagerHolder.instance.packs.clear();
        StickerManager.ManagerHolder.instance.reloading = false;
        StickerLoader.LoaderHolder.instance.stickers.clear();
        StickerLoader.LoaderHolder.instance.mosaicStickers.clear();
    }

    void open() throws Exception {
        // setup() drives the activity to resumed, so the nav host fragment exists for the lookup
        // below.
        ClickTracker activity = Robolectric.buildActivity(ClickTracker.class).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Bundle args = new Bundle();
        args.putString("imagePath", png("photo.png", solid(Color.BLUE, 80, 60)));
        // The picture path goes in as the imagePath argument; the fragment then shown as primary
        // navigation fragment is the EditFragment read below.
        host.getNavController().navigate(R.id.q3, args);
        idle();
        edit = (EditFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The bitmap and the sticker packs load asynchronously; the sticker tests compare the
        // panel's thumbnail count with packs, so both must be ready first.
        waitFor(() -> edit.sourceBitmap != null && !StickerManager.ManagerHolder.instance.packs.isEmpty());
    }

    void tool(int key) throws InterruptedException {
        // Tools are chosen by their label string, so the key is resolved through the fragment's
        // resources rather than passed as an id.
        edit.onToolClicked(edit.getString(key));
        idle();
    }

    /** What the picker does for the editor's types: posts the path as the event, then goes back. */
    void pick(MutableLiveData<String> event, String path) throws InterruptedException {
        NavController nav = NavHostFragment.findNavController(edit);
        // Guards that the tool really navigated to the picker before a fake result is posted.
        assertEquals(R.id.image_select_control_fragment, nav.getCurrentDestination().getId());
        // postValue hands the value over on the main looper, so the editor sees it during the
        // idle() after navigateUp returns to it.
        event.postValue(path);
        nav.navigateUp();
        idle();
    }

    /**
     * The application holds the shared event object whose LiveData fields carry picker results
     * back to the editor.
     */
    static CheckableCardBinding events() { return ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding; }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and meta state is 0; dispatching straight
        // to the view skips parent hit testing, so x and y are in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void draw(View view) {
        // Renders the view once into a throwaway bitmap of its size; the view must already be laid
        // out, since a zero width or height makes createBitmap throw. Tests call it before
        // touching at contentRect or deleteRect.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Clicks that start posted work are followed by idle() so their effects are visible to the
     * next assert.
     */
    static void click(View view) throws InterruptedException { view.performClick(); idle(); }

    /**
     * In these tests buttonTwo of the editor's binding acts as undo and buttonThree as redo.
     */
    void undo() throws InterruptedException { click(edit.binding.buttonTwo); }

    void redo() throws InterruptedException { click(edit.binding.buttonThree); }

    /** Saves through the editor's save button and returns the picture the save screen wrote. */
    Bitmap save() throws Exception {
        // Delegates to the shared helper in EditFragmentTest, which presses save and returns the
        // save screen; the file is written in the background, hence the wait for savePath.
        ImageSaveFragment saveScreen = EditFragmentTest.saveFromEditor((ClickTracker) edit.requireActivity(), edit);
        waitFor(() -> saveScreen.savePath != null);
        return BitmapFactory.decodeFile(saveScreen.savePath);
    }

    void confirmText(String text) throws InterruptedException {
        // The text dialog is found by its fragment tag among the editor's child fragments; it is
        // open after the text tool or after the panel's first tab.
        TextInputDialog dialog = (TextInputDialog) edit.getChildFragmentManager().findFragmentByTag("AddTextDialog");
        dialog.editText.setText(text);
        // The yes button belongs to the image library's layout, so its id comes from that
        // library's R class.
        click(dialog.getDialog().findViewById(com.rennelia.imagelibrary.R.id.ib_dialog_yes));
    }

    static void tab(AddTextLayout panel, int index) throws InterruptedException { click(panel.binding.tabView.getChildAt(index)); }

    @Test
    public void textToolAddsAStickerThePanelRestylesAndItStaysThroughUndoRedoAndSave() throws Exception {
        open();
        tool(R.string.ga);
        // Leading and trailing spaces are passed on purpose: the sticker is expected to hold the
        // trimmed text.
        confirmText("  Hi ");
        StickerView text = edit.stickerView;
        assertEquals("Hi", text.getmText());
        AddTextLayout panel = edit.binding.addTextLayout;
        assertEquals(View.VISIBLE, panel.getVisibility());

        var fonts = panel.binding.fontLayout;
        var colors = panel.binding.colorLayout;
        var background = panel.binding.textLayout;
        // Tab indices as the following steps use them: 1 fonts, 2 text colors, 3 box background, 0
        // reopens the text dialog and 4 closes the panel.
        tab(panel, 1);
        fonts.binding.recyclerView.getChildAt(1).performClick();
        // The second font cell stores that asset path in the editor's text options and gives the
        // sticker a typeface.
        assertEquals("fonts/DejaVuSansMono-Oblique.ttf", edit.textOptions.text);
        assertNotNull(text.getTypeface());
        tab(panel, 2);
        colors.binding.recyclerView.getChildAt(2).performClick();
        assertEquals(colors.colorList.get(2).arrayColors[0], text.textPaint.getColor());
        // Progress 50 of 100 maps to half of 255; the expected 128 is 127.5 rounded up.
        colors.binding.seekBar.setProgress(50);
        assertEquals(128, text.getTextAlpha());
        // The toggle switches the text to stroke drawing.
        colors.binding.toggleView.performClick();
        assertTrue(text.isStroke);
        tab(panel, 3);
        background.binding.colorList.getChildAt(2).performClick();
        assertEquals(background.items.get(2).arrayColors, text.gradientColors);
        // a gradient box keeps its gradient in the text's picture wherever the sticker stands
        int shade = background.presetCount + 1;
        // RecyclerView only creates holders for rows on screen, so scroll and idle first or
        // findViewHolderForAdapterPosition returns null.
        background.binding.colorList.scrollToPosition(shade);
        idle();
        click(background.binding.colorList.findViewHolderForAdapterPosition(shade).itemView);
        assertEquals(2, text.gradientColors.length);
        // Drawing once lays out the text before the box picture is built at scale 1.
        draw(text);
        Bitmap box = text.createTextBitmap(1f);
        // The top row and the second-to-last row at the horizontal middle must match the
        // gradient's first and last color in green within 8 levels, showing the gradient runs top
        // to bottom across the box.
        assertEquals(Color.green(text.gradientColors[0]), Color.green(box.getPixel(box.getWidth() / 2, 1)), 8);
        assertEquals(Color.green(text.gradientColors[1]), Color.green(box.getPixel(box.getWidth() / 2, box.getHeight() - 2)), 8);
        // 20 percent of 255 is exactly 51.
        background.binding.alphaSeekBar.setProgress(20);
        assertEquals(51, text.boxBackgroundAlphaValue);
        tab(panel, 0);
        // Tab 0 opened the dialog again; confirming changes the existing sticker's text instead of
        // adding another.
        confirmText("Yo");
        assertEquals("Yo", text.getmText());
        tab(panel, 4);
        assertEquals(View.GONE, panel.getVisibility());

        // a tap on the text opens the panel again
        draw(text);
        // A down and an up at the center of the text's content count as a tap.
        touch(text, MotionEvent.ACTION_DOWN, text.contentRect.centerX(), text.contentRect.centerY());
        touch(text, MotionEvent.ACTION_UP, text.contentRect.centerX(), text.contentRect.centerY());
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Undo hides the text sticker rather than removing it, and redo shows the same view again.
        undo();
        assertEquals(View.GONE, text.getVisibility());
        redo();
        assertEquals(View.VISIBLE, text.getVisibility());
        // The photo is 80x60, so 40,30 is its middle, under the text sticker; the saved picture
        // there must differ from the base blue.
        assertNotEquals(Color.BLUE, save().getPixel(40, 30));
    }

    /**
     * Finds a page's list by its type; every child fragment is cast to StickerListFragment, and
     * null comes back when no page has that type.
     */
    RecyclerView page(StickerFragment panel, String type) {
        for (Fragment f : panel.getChildFragmentManager().getFragments()) {
            if (type.equals(((StickerListFragment) f).type)) return ((StickerListFragment) f).binding.recyclerView;
        }
        return null;
    }

    @Test
    public void stickerToolAddsStickersAsOneStepAndCloseDropsTheUnconfirmed() throws Exception {
        open();
        tool(R.string.g9);
        StickerFragment panel = (StickerFragment) edit.getChildFragmentManager().findFragmentById(R.id.gk);
        assertEquals(StickerManager.ManagerHolder.instance.packs.size(), panel.binding.thumbnailList.getAdapter().getItemCount());
        RecyclerView grid = page(panel, "sticker");
        assertEquals(6, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The first cell is clicked without idling, so both picks are pending before the panel is
        // confirmed with the right arrow.
        grid.getChildAt(0).performClick();
        click(grid.getChildAt(1));
        click(panel.binding.rightArrow);
        List<StickerView> board = edit.binding.stickerImageGroup.stickerViews;
        assertEquals(2, board.size());
        // The stack already holds one entry before any edit, since one applied step gives 2 in
        // every test here. So two stickers confirmed together add a single step, the StickerGroup
        // at index 1.
        assertEquals(2, edit.viewModel.undoCount());
        assertTrue(edit.viewModel.undoStack.get(1) instanceof StickerGroup);
        undo();
        // Undoing the group hides both views; they stay in the board list.
        for (StickerView s : board) assertEquals(View.GONE, s.getVisibility());
        redo();
        for (StickerView s : board) assertEquals(View.VISIBLE, s.getVisibility());

        // the custom page's first cell picks a picture through the picker
        tool(R.string.g9);
        panel = (StickerFragment) edit.getChildFragmentManager().findFragmentById(R.id.gk);
        // Thumbnail 0 switches the panel to the custom page, whose first cell opens the picker
        // with type addSticker.
        click(panel.binding.thumbnailList.getChildAt(0));
        click(page(panel, "custom").getChildAt(0));
        assertEquals("addSticker", NavHostFragment.findNavController(edit).getCurrentBackStackEntry().getArguments().getString("type"));
        pick(events().stickerEvent, png("mine.png", solid(Color.GREEN, 20, 20)));
        // The picked picture loads in the background and shows up as a third sticker.
        waitFor(() -> board.size() == 3);
        // Closing with the left arrow drops the unconfirmed third sticker and adds no undo step.
        click(panel.binding.leftArrow);
        assertEquals(2, board.size());
        assertEquals(2, edit.viewModel.undoCount());
    }

    @Test
    public void deletedStickerComesBackOnUndoAndIsLeftOutOfTheSave() throws Exception {
        open();
        tool(R.string.g9);
        StickerFragment panel = (StickerFragment) edit.getChildFragmentManager().findFragmentById(R.id.gk);
        click(page(panel, "sticker").getChildAt(0));
        click(panel.binding.rightArrow);
        StickerView sticker = edit.binding.stickerImageGroup.stickerViews.get(0);
        draw(sticker);
        // A down on the delete handle alone hides the sticker and records an undoable step.
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.deleteRect.centerX(), sticker.deleteRect.centerY());
        assertEquals(View.GONE, sticker.getVisibility());
        undo();
        assertEquals(View.VISIBLE, sticker.getVisibility());
        redo();
        assertEquals(View.GONE, sticker.getVisibility());
        // The hidden sticker leaves the photo's blue center untouched in the saved file.
        assertEquals(Color.BLUE, save().getPixel(40, 30));
    }

    @Test
    public void addImageToolCompositesThePickedImageAtItsOpacity() throws Exception {
        open();
        tool(R.string.g6);
        assertEquals("addImage", NavHostFragment.findNavController(edit).getCurrentBackStackEntry().getArguments().getString("type"));
        Bitmap redGreen = solid(Color.RED, 20, 20);
        // Ten columns by 20 rows, 200 pixels.
        int[] green = new int[200];
        Arrays.fill(green, Color.GREEN);
        redGreen.setPixels(green, 0, 10, 10, 0, 10, 20); // red left half, green right half
        pick(events().imageEvent, png("red.png", redGreen));
        // The layout is added first and its sticker view attached afterwards, so both must hold
        // before it is used.
        waitFor(() -> edit.binding.frameOne.getChildCount() > 0
                && ((AddImageLayout) edit.binding.frameOne.getChildAt(0)).stickerView.getParent() != null);
        AddImageLayout layout = (AddImageLayout) edit.binding.frameOne.getChildAt(0);
        layout.binding.recyclerView.getChildAt(2).performClick(); // flip horizontally: green left, red right now
        layout.binding.seekBar.setProgress(50);
        // Progress 50 again gives alpha 128.
        assertEquals(128, layout.stickerView.getImagePaintAlpha());
        idle();
        draw(layout);
        layout.binding.confirmButton.performClick();
        // Confirming bakes the image into sourceBitmap in the background and adds one undo step.
        waitFor(() -> edit.viewModel.undoCount() == 2);
        // at alpha 128 over blue, on the 25x25 middle of the photo where the sticker sits
        assertEquals(0xFF00807F, edit.sourceBitmap.getPixel(30, 19));
        assertEquals(0xFF80007F, edit.sourceBitmap.getPixel(50, 41));
        // 40,44 lies below the sticker, so it stays blue.
        assertEquals(Color.BLUE, edit.sourceBitmap.getPixel(40, 44));
        undo();
        // Undo restores the unedited bitmap asynchronously, hence the wait.
        waitFor(() -> edit.sourceBitmap.getPixel(40, 30) == Color.BLUE);
    }

    /**
     * Opens a drawing tool and makes one horizontal stroke along the board's middle, from 10 px in
     * from the left to 10 px in from the right. It then asserts the stroke became exactly one
     * item; the doodle and mosaic checks both use it.
     */
    DoodleViewLayout doodle(int key) throws InterruptedException {
        tool(key);
        DoodleViewLayout layout = (DoodleViewLayout) edit.binding.frameOne.getChildAt(0);
        View board = layout.doodleView;
        touch(board, MotionEvent.ACTION_DOWN, 10, board.getHeight() / 2f);
        touch(board, MotionEvent.ACTION_MOVE, board.getWidth() / 2f, board.getHeight() / 2f);
        touch(board, MotionEvent.ACTION_UP, board.getWidth() - 10, board.getHeight() / 2f);
        assertEquals(1, layout.doodleView.getItemCount());
        return layout;
    }

    @Test
    public void doodleUndoesRedoesAndHandsBackTheDrawingAndMosaicCloseDiscards() throws Exception {
        open();
        DoodleViewLayout layout = doodle(R.string.g8);
        RecyclerView brushes = layout.findViewById(com.rennelia.imagelibrary.R.id.rv_mirror);
        brushes.getChildAt(3).performClick(); // a texture brush of the doodle pack: its pictures along the stroke
        // That texture brush carries three pictures.
        assertEquals(3, ((DoodleColor) layout.doodleView.getColor()).bitmaps.length);
        // lastButton undoes the stroke inside the board and marks redo as available.
        layout.lastButton.performClick();
        assertEquals(0, layout.doodleView.getItemCount());
        assertTrue(layout.redoButton.isSelected());
        layout.redoButton.performClick();
        assertEquals(1, layout.doodleView.getItemCount());
        float size = layout.doodleView.getSize();
        // Switching to the eraser keeps the current pen size.
        layout.eraserButton.performClick();
        assertEquals(DoodlePen.ERASER, layout.doodleView.getPen());
        assertEquals(size, layout.doodleView.getSize(), 0f);
        // Applying writes the drawing into sourceBitmap in the background and adds one undo step.
        layout.findViewById(com.rennelia.imagelibrary.R.id.ib_editor_yes).performClick();
        waitFor(() -> edit.viewModel.undoCount() == 2);
        assertEquals(View.GONE, edit.binding.frameOne.getVisibility());
        Bitmap drawn = edit.sourceBitmap;
        assertNotEquals(Color.BLUE, drawn.getPixel(40, 30));

        // The second tool opens the mosaic pen over the drawn result.
        layout = doodle(R.string.g_);
        assertEquals(DoodlePen.MOSAIC, layout.doodleView.getPen());
        // Closing discards the mosaic stroke: no new undo step, and sourceBitmap still equals the
        // doodle result.
        click(layout.findViewById(com.rennelia.imagelibrary.R.id.ib_editor_close));
        assertEquals(View.GONE, edit.binding.frameOne.getVisibility());
        assertEquals(2, edit.viewModel.undoCount());
        assertEquals(drawn, edit.sourceBitmap);
    }

    @Test
    public void mirrorAppliesWithItsPanelsZoomedAndPannedApart() throws Exception {
        open();
        tool(R.string.k6);
        MirrorLayout mirror = (MirrorLayout) edit.binding.frameOne.getChildAt(0);
        // The two mirror panels get different zoom levels and only the second is panned, so
        // applying must cope with them out of step; the test checks only that one step is added.
        mirror.firstImage.setZoom(1.5f);
        mirror.secondImage.setZoom(3f);
        mirror.secondImage.setScrollPosition(1, 1);
        mirror.findViewById(com.rennelia.imagelibrary.R.id.ib_editor_yes).performClick();
        waitFor(() -> edit.viewModel.undoCount() == 2);
    }
}
