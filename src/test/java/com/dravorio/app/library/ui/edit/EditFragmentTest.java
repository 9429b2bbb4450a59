/*
 * Exercises the photo editor screen inside ClickTracker, and supplies the start, openEditor and
 * settle helpers that other tests reuse. openEditor writes a 40x30 single-colour PNG into the
 * files dir and navigates with action q3 and an imagePath argument. It returns the fragment on
 * top, so assertions can compare pixels and widths against those numbers. Tool cells are found by
 * their label text: texts walks the tool list depth first, and cell maps a label's position in
 * that walk to a child of the RecyclerView.
 */
package com.dravorio.app.library.ui.edit;

import static com.rennelia.imagelibrary.R.id.ib_editor_yes;
import static com.rennelia.imagelibrary.R.id.rv_mirror;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dravorio.app.library.ui.MainFragment;
import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.pridelor.adlibrary.QAdSdk;
import com.rennelia.imagelibrary.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.ui.effects.StickerFragment;
import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;
import app.ui.binding.MainFragmentBinding;
import editor.ui.input.dialog.TextInputDialog;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h800dp")
public class EditFragmentTest {

    /**
     * Thirty rounds of draining the main looper with 15 ms pauses, about half a second in all.
     * This lets work that finishes only after real time passes post back and run; a single idle
     * would miss it.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(15);
        }
    }

    public static ClickTracker start() throws Exception {
        ClickTracker activity = Robolectric.buildActivity(ClickTracker.class).setup().get();
        settle();
        return activity;
    }

    public static NavController nav(ClickTracker activity) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host));
    }

    public static Fragment current(ClickTracker activity) {
        // The primary navigation fragment is the destination on top of the nav host, here the
        // editor or the save screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static Bitmap bitmap(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, so any point reads back as the given colour.
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static String writeImage(ClickTracker activity, String name) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The tests read these numbers back: width 40, and 0xFF336699 at pixel (5,5).
            bitmap(40, 30, 0xFF336699).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The picker's "select" result: action q3 with the image path. */
    public static EditFragment openEditor(ClickTracker activity, String name) throws Exception {
        // The editor reads the file from the imagePath argument as an absolute path in filesDir.
        Bundle args = new Bundle();
        args.putString("imagePath", writeImage(activity, name));
        nav(activity).navigate(R.id.q3, args);
        settle();
        return (EditFragment) current(activity);
    }

    /** The save button, its dialog (layout au) and its confirm (k7); returns the save screen. */
    public static ImageSaveFragment saveFromEditor(ClickTracker activity, EditFragment edit) throws Exception {
        // The ad SDK is initialised first, since saving shows an ad before the save screen opens.
        QAdSdk.getInstance().init(activity, "test");
        edit.binding.titleView.performClick();
        settle();
        AboutFragmentBinding dialog = null;
        // The confirm dialog is a child fragment of the editor, and the last one found is kept. If
        // none is shown, dialog stays null and the next line throws.
        for (Fragment child : edit.getChildFragmentManager().getFragments()) {
            if (child instanceof AboutFragmentBinding) dialog = (AboutFragmentBinding) child;
        }
        assertTrue(dialog.getDialog().isShowing());
        dialog.requireView().findViewById(R.id.k7).performClick();
        settle();
        return (ImageSaveFragment) current(activity);
    }

    static void back(EditFragment edit) throws Exception {
        // An Activity runs its back handling on the up event of KEYCODE_BACK, so both halves are
        // sent through the activity's dispatch.
        edit.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    static View cell(EditFragment edit, int label) {
        // This assumes each cell holds exactly one TextView, so the label's index in the walk
        // equals the child index. An unknown label gives -1, getChildAt returns null, and tap then
        // throws.
        List<String> labels = texts(edit.binding.recyclerView, new ArrayList<>());
        return edit.binding.recyclerView.getChildAt(labels.indexOf(edit.getString(label)));
    }

    static void tap(EditFragment edit, int label) throws Exception {
        cell(edit, label).performClick();
        settle();
    }

    static List<String> texts(View view, List<String> out) {
        // Depth first, parent before children, so the order follows the layout order of the cells.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void selectResultOpensEditorWithImageAndToolMenu() throws Exception {
        ClickTracker activity = start();
        EditFragment edit = openEditor(activity, "photo.png");

        // The pixel colour and the width of 40 are the ones writeImage produced.
        assertEquals(0xFF336699, edit.sourceBitmap.getPixel(5, 5));
        assertEquals(40, ((BitmapDrawable) edit.binding.imageView.getDrawable()).getBitmap().getWidth());
        List<String> expected = new ArrayList<>();
        // The full tool list in display order. The comparison needs all thirteen cells laid out at
        // once, since a RecyclerView creates children only for the cells on screen.
        for (int res : new int[]{R.string.gs, R.string.gv, R.string.ge, R.string.gt, R.string.gr, R.string.ga,
                R.string.g9, R.string.g7, R.string.g6, R.string.g8, R.string.g_, R.string.k6, R.string.k5}) {
            expected.add(activity.getString(res));
        }
        assertEquals(expected, texts(edit.binding.recyclerView, new ArrayList<>()));
    }

    @Test
    public void pendingToolFromHomeOpensWithTheImage() throws Exception {
        ClickTracker activity = start();
        // the home grid's "Filter" entry opens the picker and leaves the filter tool pending
        ((MainFragmentBinding) ((MainFragment) current(activity)).binding).recyclerView.getChildAt(3).performClick();
        settle();

        EditFragment edit = openEditor(activity, "photo.jpg");
        FilterLayout filter = (FilterLayout) edit.binding.frameOne.getChildAt(0);
        // Opening the editor consumes the pending tool, so configKey is already empty while the
        // filter panel is open.
        assertEquals("", edit.appConfigViewModel.configKey);
        ((RecyclerView) filter.findViewById(rv_mirror)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Confirming the second filter adds one step: undoCount goes from 1, the loaded image, to
        // 2.
        filter.findViewById(ib_editor_yes).performClick();
        // Retries settle up to twenty more times while the filtered result has not yet been
        // pushed.
        for (int i = 0; i < 20 && edit.viewModel.undoCount() == 1; i++) settle();
        assertEquals(2, edit.viewModel.undoCount());
    }

    @Test
    public void eachToolKeyOpensItsBranch() throws Exception {
        ClickTracker activity = start();
        EditFragment edit = openEditor(activity, "photo.png");
        // tool -> its panel in the full-screen tool frame
        Object[][] panels = {{R.string.gs, CropEditLayout.class}, {R.string.gv, FilterLayout.class},
                {R.string.ge, ColorMixingLayout.class}, {R.string.gr, TemplateLayout.class},
                {R.string.g7, AddBackgroundLayout.class}, {R.string.g8, DoodleViewLayout.class},
                {R.string.g_, DoodleViewLayout.class}, {R.string.k6, MirrorLayout.class}, {R.string.k5, MattingLayout.class}};
        // Each tool must select its cell and put the expected panel class as frameOne's first
        // child. resetSelection clears both before the next tool is tapped.
        for (Object[] tool : panels) {
            tap(edit, (Integer) tool[0]);
            assertTrue(cell(edit, (Integer) tool[0]).isSelected());
            assertEquals(tool[1], edit.binding.frameOne.getChildAt(0).getClass());
            edit.resetSelection();
        }
        // This tool puts its panel in frameTwo instead of frameOne.
        tap(edit, R.string.gt);
        assertTrue(edit.binding.frameTwo.getChildAt(0) instanceof EffectsEditLayout);
        edit.resetSelection();
        // Stickers show frameThree, and a StickerFragment whose view is attached directly to it.
        tap(edit, R.string.g9);
        assertEquals(View.VISIBLE, edit.binding.frameThree.getVisibility());
        StickerFragment panel = (StickerFragment) edit.getChildFragmentManager().findFragmentById(R.id.gk);
        assertSame(edit.binding.frameThree, panel.requireView().getParent());
        edit.resetSelection();
        // Text opens the dialog tagged AddTextDialog, which is dismissed so the next tap reaches
        // the tool list.
        tap(edit, R.string.ga);
        ((TextInputDialog) edit.getChildFragmentManager().findFragmentByTag("AddTextDialog")).dismiss();
        // This tool leaves the editor for the picker, with type addImage.
        tap(edit, R.string.g6);
        assertEquals("addImage", nav(activity).getCurrentBackStackEntry().getArguments().getString("type"));
    }

    @Test
    public void historyKeepsStepsAndUndoRedoStayInBounds() throws Exception {
        ClickTracker activity = start();
        EditFragment edit = openEditor(activity, "photo.png");

        // Each loaded bitmap becomes a history step and a saved file under cacheDir/edit.
        edit.onBitmapLoaded(bitmap(20, 10, 0xFFFF0000));
        settle();
        // File names carry the time to the second, eight digits, an underscore and six digits. Two
        // saves within one second would get the same name, and the count of 2 would fail.
        Thread.sleep(1100); // results are named by the second
        edit.onBitmapLoaded(bitmap(10, 10, 0xFF00FF00));
        settle();
        File[] files = new File(activity.getCacheDir(), "edit").listFiles();
        assertEquals(2, files.length);
        for (File f : files) assertTrue(f.getName(), f.getName().matches("\\d{8}_\\d{6}_edited\\.png"));
        // buttonTwo steps back and buttonThree forward; selected marks a button that has a step to
        // take.
        assertTrue(edit.binding.buttonTwo.isSelected());
        assertFalse(edit.binding.buttonThree.isSelected());

        // History holds widths 40, 20 and 10. Two undos return to 40, and a third does nothing.
        // undoCount reads 1 at the first image and 3 at the last, so it counts the steps up to the
        // current one.
        edit.binding.buttonTwo.performClick();
        settle();
        assertEquals(20, edit.sourceBitmap.getWidth());
        assertTrue(edit.binding.buttonThree.isSelected());
        edit.binding.buttonTwo.performClick();
        settle();
        assertEquals(40, edit.sourceBitmap.getWidth());
        assertFalse(edit.binding.buttonTwo.isSelected());
        edit.binding.buttonTwo.performClick(); // nothing left to undo
        settle();
        assertEquals(1, edit.viewModel.undoCount());

        // Three redos over two available steps: the extra one is ignored, ending on the 10 px wide
        // image.
        edit.binding.buttonThree.performClick();
        edit.binding.buttonThree.performClick();
        edit.binding.buttonThree.performClick(); // nothing left to redo
        settle();
        assertEquals(10, edit.sourceBitmap.getWidth());
        assertEquals(3, edit.viewModel.undoCount());
        assertFalse(edit.binding.buttonThree.isSelected());
    }

    @Test
    public void backClosesPanelsFirstThenAsksBeforeDiscarding() throws Exception {
        ClickTracker activity = start();
        EditFragment edit = openEditor(activity, "photo.png");
        // Opens stickers, adds one and opens the text panel, building two layers that back closes
        // one at a time.
        tap(edit, R.string.g9);
        edit.binding.stickerImageGroup.addSticker(bitmap(10, 10, 0xFF0000FF));
        edit.togglePanel(true);

        // The first back closes only addTextLayout; frameThree stays open.
        back(edit);
        assertEquals(View.GONE, edit.binding.addTextLayout.getVisibility());
        assertEquals(View.VISIBLE, edit.binding.frameThree.getVisibility());
        // The second back closes the sticker panel and drops the sticker that was not applied.
        back(edit);
        assertEquals(View.GONE, edit.binding.frameThree.getVisibility());
        assertTrue(edit.binding.stickerImageGroup.getAllStickerView().isEmpty());
        tap(edit, R.string.gs);
        // Back with a frameOne panel open removes that panel but stays in the editor.
        back(edit);
        assertEquals(0, edit.binding.frameOne.getChildCount());
        assertEquals(R.id.edit_fragment, nav(activity).getCurrentDestination().getId());
        back(edit); // no changes: leaves at once
        assertEquals(R.id.kf, nav(activity).getCurrentDestination().getId());

        edit = openEditor(activity, "photo.png");
        // A loaded bitmap counts as a change, so back now asks in a dialog first.
        edit.onBitmapLoaded(bitmap(20, 10, 0xFFFF0000));
        back(edit);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's texts are checked as a set, not in order.
        assertTrue(texts(dialog.getView(), new ArrayList<>()).containsAll(Arrays.asList(activity.getString(R.string.bm),
                activity.getString(R.string.bl), activity.getString(R.string.f4))));
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick(); // bl: stay
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(R.id.edit_fragment, nav(activity).getCurrentDestination().getId());
        back(edit);
        // NEGATIVE discards the change and leaves the editor for kf.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.NEGATIVE).performClick();
        settle();
        assertEquals(R.id.kf, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void saveAsksThenShowsAdThenHandsSnapshotToSaveScreen() throws Exception {
        ClickTracker activity = start();
        EditFragment edit = openEditor(activity, "photo.png");
        // The sticker added here must reach the save screen's model.
        edit.binding.stickerImageGroup.addSticker(bitmap(10, 10, 0xFF0000FF));
        Thread.sleep(1100); // the ads keep at least a second apart

        ImageSaveFragment save = saveFromEditor(activity, edit);
        // The ad is read as the next started activity. Its adPosition extra is compared, with -1
        // marking a missing extra.
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("adPosition", -1));
        assertEquals(R.id.image_save_fragment, nav(activity).getCurrentDestination().getId());
        // The editor's fileInfo object itself is the save screen's viewModel, so its sticker list
        // is the one built in the editor.
        assertSame(edit.fileInfo, save.viewModel);
        assertEquals(1, save.viewModel.stickers.size());
    }
}
