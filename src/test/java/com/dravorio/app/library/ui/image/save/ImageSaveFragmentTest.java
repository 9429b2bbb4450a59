/*
 * Robolectric checks of the save screen reached from the editor, using helpers from the editor's
 * tests to start the activity, open an image and move to saving. The first test holds the save
 * back, checks the in-progress screen, then lets the save finish and inspects the written file,
 * the media scan and the result view. The second test presses each button of the finished screen
 * and reads the destination and arguments it leads to. Both go through saved and click, which
 * drain pending work before any state is read.
 */
package com.dravorio.app.library.ui.image.save;

import static com.dravorio.app.library.ui.edit.EditFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import com.dravorio.app.library.ui.edit.EditFragment;

import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.ui.main.core.binding.DoodlePen;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveFragmentTest {

    @Test
    public void showsProgressWhileSavingThenTheSavedImage() throws Exception {
        ClickTracker activity = start();
        EditFragment edit = openEditor(activity, "photo.png");
        // the save task's disk executor is held busy, so the screen stays in its saving state
        CountDownLatch hold = new CountDownLatch(1);
        ((PuzzleApplication) edit.fileInfo.getApplication()).getCodeProvider().diskIO.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        ImageSaveFragment save = saveFromEditor(activity, edit);
        DoodlePen screen = (DoodlePen) save.binding;

        assertEquals(View.VISIBLE, screen.progressView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(90, screen.progressView.getProgress()); // climbs to 90 and waits there
        screen.backButton.performClick(); // nothing happens before the image is saved
        settle();
        assertEquals(R.id.image_save_fragment, nav(activity).getCurrentDestination().getId());

        // Releasing the latch ends the blocking task, after which the queued save can run on the
        // executor.
        hold.countDown();
        saved(save);
        File saved = new File(save.savePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/PhotoCollage"), saved.getParentFile());
        // The name must be eight digits, an underscore, six digits and "_edited.png"; passing the
        // name as the message shows it when the match fails.
        assertTrue(saved.getName(), saved.getName().matches("\\d{8}_\\d{6}_edited\\.png"));
        assertEquals(40, BitmapFactory.decodeFile(save.savePath).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(save.savePath));
        assertEquals(View.GONE, screen.progressView.getVisibility());
        assertEquals(View.VISIBLE, screen.label.getVisibility());
        assertNotNull(screen.label.getDrawable());
    }

    static DoodlePen saved(ImageSaveFragment save) throws Exception {
        // Settles at least once even when saving is already true, then keeps settling while it is
        // false, up to 20 rounds in all; after 20 rounds it returns without failing, so an
        // unfinished save is caught only by the caller's own assertions.
        for (int i = 0; i == 0 || i < 20 && !save.saving; i++) settle();
        return (DoodlePen) save.binding;
    }

    /**
     * Clicks, drains pending work and returns the id of the destination now shown, so a caller can
     * compare it with the expected screen in one line.
     */
    static int click(View button, ClickTracker activity) throws Exception {
        button.performClick();
        settle();
        return nav(activity).getCurrentDestination().getId();
    }

    @Test
    public void eachButtonDoesWhatItsHandlerSays() throws Exception {
        ClickTracker activity = start();
        EditFragment edit = openEditor(activity, "photo.jpeg");
        ImageSaveFragment save = saveFromEditor(activity, edit);
        saved(save).shareView.performClick(); // share: scan, then the chooser
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/png"));
        // A jpeg input gives a save path ending in "_edited.jpg", while the scan made by sharing
        // records the type "image/png".
        assertTrue(save.savePath, save.savePath.endsWith("_edited.jpg"));

        assertEquals(R.id.image_preview_control_fragment, click(saved(save).subtitle, activity)); // edit: the viewer
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        // The saved file is passed both as the only entry of "images" and as "selectImage".
        assertArrayEquals(new String[]{save.savePath}, args.getStringArray("images"));
        assertEquals(save.savePath, args.getString("selectImage"));
        // Popping returns to the save screen, so the next button is tried on the same screen.
        nav(activity).popBackStack();
        assertEquals(R.id.image_select_control_fragment, click(saved(save).selectView, activity)); // select: the picker
        assertEquals("select", nav(activity).getCurrentBackStackEntry().getArguments().getString("type"));
        nav(activity).popBackStack();
        assertEquals(R.id.edit_fragment, click(saved(save).backButton, activity)); // back: the editor
        // Back left the save screen, so a new one is opened from the same editor before close is
        // tried.
        assertEquals(R.id.kf, click(saved(saveFromEditor(activity, edit)).closeButton, activity)); // close: home
    }
}
