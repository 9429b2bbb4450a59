/*
 * Robolectric tests for the image picker. setUp registers a media provider over external storage,
 * writes six small images with ordered modification times, grants storage permissions and starts
 * the activity; open then navigates to the picker with the given arguments and waits for its grid
 * to fill. The tests cover folder grouping and reloading, single selection into the editor,
 * multi-selection limits with repeated picks, routing by count for the template collage, and picks
 * handed back through the application's LiveData events.
 */
package com.dravorio.app.library.ui.select;

import static app.editor.puzzle.sticker.StartupJobsTest.waitFor;
import static com.dravorio.app.library.ui.MainFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.android.providers.media.MediaProvider;
import com.dravorio.app.library.ui.MainFragmentTest;
import com.pridelor.libbase.ui.LocalMediaFolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.puzzle.sticker.CheckableCardBinding;
import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.picker.gallery.ImageSelectFragment;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectControlFragmentTest {

    /**
     * Files kept for path checks; the two unnamed images still count in every listing.
     */
    File camera1, camera2, camera3, shot2;
    ClickTracker activity;
    NavController nav;

    @Before
    public void setUp() throws Exception {
        // the device's media store: a stand-in over the image files on disk
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Newest first the images read s2, c, b, s1, a, and the gif is not listed, so cell 0 is
        // shot2, cell 1 camera3 and cell 2 camera2.
        camera1 = image("DCIM/Camera/a.png", 1);
        image("Pictures/Screenshots/s1.png", 2);
        camera2 = image("DCIM/Camera/b.png", 3);
        camera3 = image("DCIM/Camera/c.png", 4);
        shot2 = image("Pictures/Screenshots/s2.png", 5);
        image("DCIM/Camera/anim.gif", 6);
        // Permissions are granted before the activity starts, ahead of the picker's first query.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = MainFragmentTest.start();
        nav = MainFragmentTest.nav(activity);
    }

    File image(String name, int age) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each file is a 4×3 PNG whose last-modified time is a fixed base plus age in seconds, so
        // a higher age is newer.
        file.setLastModified(1_600_000_000_000L + age * 1000L);
        return file;
    }

    /** Waits (the query runs on a worker thread) until the picker shows count images. */
    static void await(ImageSelectFragment picker, int count) throws Exception {
        // Polls up to 500 times at 20 ms (about 10 s) and does not fail on timeout; the callers'
        // later assertions catch a wrong count.
        for (int i = 0; i < 500 && picker.mediaAdapter.getItemCount() != count; i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
    }

    /** Opens the picker from the home screen (action q8) with the arguments the program passes. */
    ImageSelectControlFragment open(String type, String selectType, int limit, String... selected) throws Exception {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("selectType", selectType);
        args.putInt("limitCount", limit);
        // defaultSelectedList is put only when paths are given.
        if (selected.length > 0) args.putSerializable("defaultSelectedList", new ArrayList<>(Arrays.asList(selected)));
        nav.navigate(R.id.q8, args);
        idle();
        ImageSelectControlFragment picker = (ImageSelectControlFragment) MainFragmentTest.current(activity);
        // Five images are expected: the six files minus the gif.
        await(picker, 5);
        return picker;
    }

    static View cell(ImageSelectFragment picker, int position) {
        idle();
        // Idling first lets the recycler lay out, so the holder at that position exists.
        return picker.binding.mediaRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void foldersGroupImagesWithCountsAndReloadOnChange() throws Exception {
        ImageSelectControlFragment picker = open("select", null, 0);
        List<String> names = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (LocalMediaFolder folder : picker.folders) {
            names.add(folder.name);
            counts.add(folder.imageCount);
            assertEquals(folder.imageCount, folder.images.size());
        }
        // no gif; all images first, then by count; newest first
        assertEquals(Arrays.asList("\u6700\u8fd1\u6dfb\u52a0", "Camera", "Screenshots"), names);
        // All five images, then Camera with a, b and c, then Screenshots with s1 and s2; the gif
        // is in no count.
        assertEquals(Arrays.asList(5, 3, 2), counts);
        // The first folder's first image is the newest file, s2 at age 5.
        assertEquals(shot2.getPath(), picker.folders.get(0).images.get(0).realPath);

        // Row 2 of the folder list is Screenshots, showing its count of 2.
        View row = picker.folderAdapter.getView(2, null, new FrameLayout(activity));
        assertEquals("2", ((TextView) row.findViewById(com.pridelor.libbase.R.id.tv_content_count)).getText().toString());
        ImageView cover = row.findViewById(com.pridelor.libbase.R.id.image_view), thumb = cell(picker, 0).findViewById(R.id.iv_thumb_image);
        waitFor(() -> cover.getDrawable() != null && thumb.getDrawable() != null); // the pictures, not the grey cells
        picker.binding.title.performClick();
        // Choosing popup item 2 fills the grid with that folder's two images and puts its name in
        // the title.
        picker.folderPopup.performItemClick(2);
        idle();
        assertEquals("Screenshots", picker.binding.title.getText().toString());
        assertEquals(2, picker.mediaAdapter.getItemCount());

        // a new photo in the image store reloads the picker
        image("Download/d.png", 7);
        // Notifying a change on the external images URI reloads the picker; d.png at age 7 brings
        // the all-images folder to 6.
        activity.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        await(picker, 6);
        assertEquals(6, picker.folders.get(0).imageCount);
    }

    @Test
    public void selectOpensTheEditorWithTheImage() throws Exception {
        // Cell 1 is camera3, the second newest.
        cell(open("select", null, 0), 1).performClick();
        assertEquals(R.id.edit_fragment, nav.getCurrentDestination().getId());
        assertEquals(camera3.getPath(), nav.getCurrentBackStackEntry().getArguments().getString("imagePath"));
    }

    @Test
    public void multiSelectionKeepsTheLimitAndTheStripThenConfirms() throws Exception {
        ImageSelectControlFragment picker = open("puzzleFree", "multi", 15);
        picker.binding.previewButton.performClick();
        assertEquals(activity.getString(R.string.fj), ShadowToast.getTextOfLatestToast());

        // Alternating cells 0 and 1 fifteen times picks s2 eight times (i = 0, 2, …, 14) and c
        // seven times, so one image can be picked again and again up to the total limit.
        for (int i = 0; i < 15; i++) cell(picker, i % 2).performClick();
        // A sixteenth pick at the limit only shows the limit toast with "15".
        cell(picker, 2).performClick();
        assertEquals(activity.getString(com.pridelor.libbase.R.string.image_selected_limit_count, "15"),
                ShadowToast.getTextOfLatestToast());
        assertEquals(15, picker.selectedPaths.size());
        // The badge on cell 0 shows how many times s2 is picked.
        assertEquals("8", ((TextView) cell(picker, 0).findViewById(com.pridelor.libbase.R.id.tv_count)).getText().toString());

        // the strip's last cell (in view): one selection of that image goes
        idle();
        ((ImageSelectFragment.SelectedAdapter.SelectedViewHolder) picker.binding.selectedRecycler
                .findViewHolderForAdapterPosition(14)).binding.deleteIcon.performClick();
        // Strip position 14 is the pick made at i = 14, which is s2; removing it leaves s2 picked
        // 7 times and 14 picks in all.
        assertEquals(14, picker.selectedPaths.size());
        assertEquals(7, (int) picker.selectedCounts.get(shot2.getPath()));
        assertEquals("Selected 14/15", picker.binding.countText.getText().toString());

        picker.binding.previewButton.performClick();
        // Confirming passes the selected paths, repeats included, as puzzleImages.
        assertEquals(R.id.puzzle_free_fragment, nav.getCurrentDestination().getId());
        assertEquals(picker.selectedPaths, nav.getCurrentBackStackEntry().getArguments().getSerializable("puzzleImages"));
    }

    @Test
    public void templateCollageRoutesByCount() throws Exception {
        ImageSelectControlFragment picker = open("modelFree", "multi", 18);
        cell(picker, 0).performClick();
        picker.binding.previewButton.performClick();
        // One image under "modelFree" goes to the single-image editor instead of the template
        // collage.
        assertEquals(R.id.edit_fragment, nav.getCurrentDestination().getId());
        assertEquals(shot2.getPath(), nav.getCurrentBackStackEntry().getArguments().getString("imagePath"));

        // Pops back to R.id.kf, keeping it, before reopening the picker.
        nav.popBackStack(R.id.kf, false);
        idle();
        picker = open("modelFree", "multi", 18);
        cell(picker, 0).performClick();
        cell(picker, 1).performClick();
        picker.binding.previewButton.performClick();
        // Two images go to the template collage in pick order.
        assertEquals(R.id.puzzle_model_fragment, nav.getCurrentDestination().getId());
        assertEquals(Arrays.asList(shot2.getPath(), camera3.getPath()),
                nav.getCurrentBackStackEntry().getArguments().getSerializable("puzzleImages"));
    }

    @Test
    public void editorPicksArePostedAsEventsAndGoBack() throws Exception {
        CheckableCardBinding events = ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding;
        // Each pick type is paired with the event it must set; cell 2 is camera2.
        Object[][] cases = {
                {"addImage", events.imageEvent}, {"addBackground", events.backgroundEvent},
                {"addSticker", events.stickerEvent}, {"matting", events.mattingEvent},
                {"puzzleReplace", events.replaceEvent},
        };
        for (Object[] c : cases) {
            cell(open((String) c[0], null, 0), 2).performClick();
            idle();
            // The type is the assert message, so a failing case names itself; every case also
            // returns to R.id.kf.
            assertEquals((String) c[0], camera2.getPath(), ((MutableLiveData<?>) c[1]).getValue());
            assertEquals(R.id.kf, nav.getCurrentDestination().getId());
        }

        ImageSelectControlFragment picker = open("puzzleAdd", "multi", 18, camera1.getPath());
        cell(picker, 0).performClick();
        picker.binding.previewButton.performClick();
        idle();
        // The preselected path comes first, then the new pick.
        assertEquals(Arrays.asList(camera1.getPath(), shot2.getPath()), events.imageListEvent.getValue());
        assertEquals(R.id.kf, nav.getCurrentDestination().getId());
    }
}
