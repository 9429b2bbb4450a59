/*
 * Robolectric tests, with native graphics, of the add-background tool in the editor. openEditor
 * writes a PNG into the app's files directory, navigates to q3 with its path, and waits until the
 * EditFragment holds the decoded bitmap. openTool then taps tool g7 and takes the
 * AddBackgroundLayout from frameOne. clickText and findText act like a user: they find visible
 * text and click its nearest clickable ancestor or list row. await polls a condition while
 * draining the main looper, so results posted from worker threads arrive before the assertions
 * read them.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.edit.EditFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.common.editor.CardItemBindingBase;
import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.main.puzzle.editor.edit.support.AddBackgroundListener;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddBackgroundLayoutTest {

    /** Opens the editor as the program does (action q3 with the image path). */
    static EditFragment openEditor(Bitmap picture) throws Exception {
        ClickTracker activity = Robolectric.buildActivity(ClickTracker.class).setup().get();
        // Runs whatever the activity start-up posted to the main looper before the nav controller
        // is used.
        idle();
        File file = writePng(activity.getFilesDir(), "in.png", picture);
        NavController nav = Navigation.findNavController(activity, R.id.nav_host);
        Bundle args = new Bundle();
        args.putString("imagePath", file.getPath());
        nav.navigate(R.id.q3, args);
        // Lets the navigation's fragment transaction run so the new destination can be read back.
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The EditFragment is the nav host's primary navigation fragment; the cast fails if q3
        // leads anywhere else.
        EditFragment edit = (EditFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // sourceBitmap is filled in asynchronously, so a single idle is not enough.
        await(() -> edit.sourceBitmap != null);
        return edit;
    }

    static File writePng(File dir, String name, Bitmap bitmap) throws Exception {
        File file = new File(dir, name);
        // PNG is lossless and ignores the quality argument, so pixel colours survive the round
        // trip exactly. The try-with-resources closes the stream before the path is handed on.
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return file;
    }

    static Bitmap solid(int w, int h, int color) {
        // ARGB_8888 keeps 8 bits per channel and alpha, so getPixel returns exactly the colour
        // passed to eraseColor.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static AddBackgroundLayout openTool() throws Exception {
        // The 200x100 red photo is 2:1, a ratio the height assertions in the tests rely on.
        EditFragment edit = openEditor(solid(200, 100, Color.RED));
        clickTool(edit, R.string.g7);
        // The cast fails if g7 puts any other panel first in frameOne.
        return (AddBackgroundLayout) edit.binding.frameOne.getChildAt(0);
    }

    static String text(int id) { return RuntimeEnvironment.getApplication().getString(id); }

    /** Taps the editor's tool entry with this title, as a user does. */
    static void clickTool(EditFragment edit, int title) {
        RecyclerView tools = edit.binding.recyclerView;
        // Scrolls the tool list to the title's index in array v so its row is bound before it is
        // searched for. indexOf gives -1 when the title is not listed.
        tools.scrollToPosition(Arrays.asList(edit.getResources().getStringArray(R.array.v)).indexOf(edit.getString(title)));
        idle();
        clickText(tools, edit.getString(title));
    }

    /** Clicks the list row (or view) showing this text. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        // Climbs from the text view to the first ancestor that has a click listener or is a direct
        // child of a RecyclerView, meaning a list row, and clicks that. If the text is not shown
        // anywhere, findText returns null and this line throws.
        while (!(view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static View findText(View view, String text) {
        // Depth-first in child order. Only shown TextViews whose whole text matches count, so
        // hidden views with the same label are skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        View found = null;
        // Stops at the first child subtree that yields a match; the result is null when none does.
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = findText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /**
     * Drains the main looper, including tasks that other threads posted before the call.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Lets the tool's worker threads and the main looper run until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 polls of 25 ms, about 10 seconds, with an idle after each sleep so posted
        // results are delivered. The final assert fails the test if the condition still does not
        // hold.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) { Thread.sleep(25); idle(); }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void forgetLoadedCategories() {
        // The category store is a process-wide singleton; each test's app loads its own files.
        CardItemBindingBase.BoundsRectDrawable.INSTANCE.clickTrackers.clear();
        CardItemBindingBase.BoundsRectDrawable.INSTANCE.items.clear();
        CardItemBindingBase.BoundsRectDrawable.INSTANCE.refreshed = false;
    }

    @Test
    public void ratioAndCustomBackgroundBecomeAHistoryStep() throws Exception {
        AddBackgroundLayout layout = openTool();
        // The panel's listener is an AddBackgroundListener that holds the same EditFragment
        // openTool opened.
        EditFragment edit = ((AddBackgroundListener) layout.listener).fragment;
        // The undo count before the tool runs; confirming must add exactly one step.
        int steps = edit.viewModel.undoCount();
        clickText(layout.binding.tagLayout, text(R.string.add_tab_ratio));
        // The ratio tab hides the background chooser, and the background tab hides the ratio list,
        // so only one panel is visible at a time.
        assertEquals(View.GONE, layout.binding.background.getVisibility());
        clickText(layout.binding.ratioList, text(R.string.edit_crop_9_16));
        clickText(layout.binding.tagLayout, text(R.string.add_tab_background));
        assertEquals(View.GONE, layout.binding.ratioList.getVisibility());
        pickCustom(edit, layout.binding.background, ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.backgroundEvent);
        // Coming back from the picker must restore the same panel object, not a new one, so its
        // 9:16 choice survives.
        assertSame(layout, edit.binding.frameOne.getChildAt(0));
        FillImageView fill = layout.binding.fillImage;
        // The blue 30x30 custom picture becomes the fill view's source once it has loaded.
        await(() -> fill.sourceBitmap != null && fill.sourceBitmap.getPixel(0, 0) == Color.BLUE);
        // The frame is 9:16; the 2:1 photo fills its width.
        assertEquals(16f / 9, (float) fill.getHeight() / fill.getWidth(), 0.02f);
        assertEquals(fill.getWidth(), layout.binding.baseImage.getWidth(), 1);
        // For the 2:1 photo the base image spans the fill width at half that height; for example,
        // a fill width of 540 gives a 540x270 base.
        assertEquals(fill.getWidth() / 2, layout.binding.baseImage.getHeight(), 1);

        layout.binding.confirmButton.performClick();
        // The result is produced off the main thread, so the test waits for the new history step
        // instead of idling once.
        await(() -> edit.viewModel.undoCount() == steps + 1);
        Bitmap out = edit.sourceBitmap;
        assertEquals(16f / 9, (float) out.getHeight() / out.getWidth(), 0.02f);
        // Two pixels down from the top of the tall result is the blue background, and the centre
        // is the red photo.
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() / 2, 2));
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        // Confirming removes the panel from frameOne.
        assertEquals(0, edit.binding.frameOne.getChildCount());
    }

    /** "custom": the picker opens; it posts the chosen file on the event and goes back. */
    static void pickCustom(EditFragment edit, View chooser, MutableLiveData<String> event) throws Exception {
        NavController nav = Navigation.findNavController(edit.requireView());
        clickText(chooser, text(R.string.add_background_custom));
        // The click must have navigated to the picker destination.
        assertEquals(R.id.image_select_control_fragment, nav.getCurrentDestination().getId());
        // Posts the picker's answer: the path of a new blue 30x30 PNG.
        event.postValue(writePng(edit.requireContext().getFilesDir(), "bg.png", solid(30, 30, Color.BLUE)).getPath());
        nav.popBackStack();
        // Waits until the event's value is emptied again, which shows the posted path was taken up
        // before the test goes on.
        await(() -> "".equals(event.getValue()));
    }

    @Test
    public void backgroundPicksAreCopiedIntoTheLayoutsConfig() throws Exception {
        AddBackgroundLayout layout = openTool();
        clickText(layout.binding.tagLayout, text(R.string.add_tab_ratio));
        // 16:9 is chosen first so the test can later check that the copied config still carries
        // this ratio.
        clickText(layout.binding.ratioList, text(R.string.edit_crop_16_9));
        clickText(layout.binding.tagLayout, text(R.string.add_tab_background));
        CommonBackgroundLayout chooser = layout.binding.background;
        clickText(chooser, text(R.string.add_background_white));
        // Copied, not shared: the layout keeps its own config, and with it its ratio.
        assertNotSame(chooser.defaultBackground, layout.config);
        // A plain colour pick sets selectType to onlycolor, with the colour in color[0].
        assertEquals("onlycolor", layout.config.selectType);
        assertEquals(Color.WHITE, layout.config.color[0]);
        // A picture of a loaded category (its secondary list) replaces the white one.
        await(() -> chooser.backgroundItems.size() > 5);
        // Scrolls to the end so the category rows are bound before Paper is searched for by its
        // text.
        chooser.binding.topList.binding.recyclerView.scrollToPosition(chooser.backgroundItems.size() - 1);
        idle();
        clickText(chooser, "Paper");
        // Opening a category's secondary list hides the tab bar until the chooser's confirm button
        // is pressed.
        assertEquals(View.GONE, layout.binding.tagLayout.getVisibility());
        // Child 1 of the bound bottom list is the second picture, whose path ends in Paper/02.png.
        chooser.binding.bottomList.binding.recyclerView.getChildAt(1).performClick();
        idle();
        // A picture pick switches selectType to fullImage and stores the file path, keeps the 16:9
        // ratio and puts the fill view into fill-bitmap mode.
        assertEquals("fullImage", layout.config.selectType);
        assertTrue(layout.config.imagePath.endsWith("puzzleBackground/Paper/02.png"));
        assertEquals(text(R.string.edit_crop_16_9), layout.config.ratio);
        assertEquals(layout.binding.fillImage.TYPE_FILL_BITMAP, layout.binding.fillImage.currentType);
        chooser.binding.confirmButton.performClick();
        idle();
        assertEquals(View.VISIBLE, layout.binding.tagLayout.getVisibility());
    }
}
