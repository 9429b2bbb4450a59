/*
 * Exercises the home screen hosted by ClickTracker. Each test builds the activity, drains the main
 * looper, clicks views through the fragment's binding, then reads where the NavController ended
 * up. The other tests reuse start, nav, current and idle. The AppConfigViewModel is taken from the
 * activity's ViewModelProvider, so it is scoped to the activity, and the pending tool key that a
 * home click leaves in it can be read afterwards.
 */
package com.dravorio.app.library.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.puzzle.sticker.AppConfigViewModel;
import app.editor.puzzle.sticker.ClickTracker;
import app.ui.binding.MainFragmentBinding;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    public static void idle() {
        // Runs every task queued on the main looper. Navigation and fragment transactions posted
        // by clicks only complete after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ClickTracker start() {
        ClickTracker activity = Robolectric.buildActivity(ClickTracker.class).setup().get();
        idle();
        return activity;
    }

    public static NavController nav(ClickTracker activity) {
        // The activity must be set up, since the nav host is looked up by id in its support
        // fragment manager.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController();
    }

    public static Fragment current(ClickTracker activity) {
        // The primary navigation fragment is the destination currently on top of the nav host.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static MainFragmentBinding home(ClickTracker activity) {
        // The cast fails unless the home screen is on top, which is why the tests pop back before
        // the next click.
        return (MainFragmentBinding) ((MainFragment) current(activity)).binding;
    }

    @Test
    public void eachHomeEntryOpensItsScreen() {
        ClickTracker activity = start();
        NavController nav = nav(activity);
        AppConfigViewModel pageState = new ViewModelProvider(activity).get(AppConfigViewModel.class);
        // The picker's resource entry name, so that expected entries read as names rather than
        // numeric ids.
        String picker = activity.getResources().getResourceEntryName(R.id.image_select_control_fragment);
        // grid position (arrays x / y) -> destination, type, selectType, limitCount, pending editor tool
        List<String> expected = Arrays.asList(
                picker + " select null 0 ", picker + " modelFree multi 18 ", picker + " puzzleFree multi 15 ",
                picker + " select null 0 " + activity.getString(R.string.gv),
                picker + " select null 0 " + activity.getString(R.string.g7),
                picker + " select null 0 " + activity.getString(R.string.g8),
                picker + " select null 0 " + activity.getString(R.string.gr),
                picker + " select null 0 " + activity.getString(R.string.de),
                "image_fragment null null 0 ");
        // For each grid cell: click it, record the destination name, the type, selectType and
        // limitCount arguments, and the pending key, then return home.
        List<String> reached = new ArrayList<>();
        for (int i = 0; i < expected.size(); i++) {
            // Assumes at least nine grid children are laid out, in the order of expected.
            home(activity).recyclerView.getChildAt(i).performClick();
            idle();
            // A destination reached without arguments gives null. The empty Bundle then yields
            // null strings and 0 for limitCount, as in the last expected entry.
            Bundle args = nav.getCurrentBackStackEntry().getArguments();
            if (args == null) args = new Bundle();
            reached.add(activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId()) + " "
                    + args.getString("type") + " " + args.getString("selectType") + " " + args.getInt("limitCount")
                    + " " + pageState.configKey);
            // Returns to home, so the next iteration's home(activity) finds MainFragment again.
            nav.popBackStack();
            idle();
        }
        assertEquals(expected, reached);
    }

    @Test
    public void toolbarButtonsOpenSettingsAndMyWorks() {
        ClickTracker activity = start();
        NavController nav = nav(activity);
        // The cross opens settings; popping back restores home before the add button opens the
        // image screen.
        home(activity).cross.performClick();
        idle();
        assertEquals(R.id.set_fragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        idle();
        home(activity).addButton.performClick();
        idle();
        assertEquals(R.id.image_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void cameraGrantTakesPhotoAndOpensEditorWithIt() throws Exception {
        ClickTracker activity = start();
        NavController nav = nav(activity);
        // a stand-in camera app, so that the capture intent resolves
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        // Registers an activity that answers IMAGE_CAPTURE in the DEFAULT category, which implicit
        // activity intents carry, so the capture intent has something to resolve to.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);

        // The host answers a CAMERA request; the storage request follows and the user grants it.
        ((MainFragment) current(activity)).onPermissionsGranted(Manifest.permission.CAMERA);
        // The CAMERA grant leads the fragment to request further permissions. That last request is
        // granted in the shadow application and then reported back to the activity.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, and PERMISSION_GRANTED is 0, so every permission reads
        // as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        idle();

        Intent capture;
        // Other activities may have been started for result before the capture. The loop skips
        // them, and it throws a NullPointerException if the queue runs out first.
        do {
            capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()));
        // The target path is stored in MMKV's default instance under take_photo_path, and it must
        // lie directly in the app's external Pictures directory.
        String path = MMKV.defaultMMKV().decodeString("take_photo_path");
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(path).getParentFile());
        // EXTRA_OUTPUT is a FileProvider content Uri whose last segment matches the stored file's
        // name.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("photocollage.photoeditor.imageeditor.fileprovider", output.getAuthority());
        assertEquals(new File(path).getName(), output.getLastPathSegment());

        // The stand-in camera writes the photo and answers OK.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A few bytes are enough for the file to exist at the stored path before the result
            // arrives.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle();

        // At least one ACTION_MEDIA_SCANNER_SCAN_FILE broadcast must carry exactly the stored
        // path.
        boolean scanned = false;
        for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) && path.equals(sent.getData().getPath());
        }
        assertTrue(scanned);
        // An OK result lands on the editor, with the photo's path as the imagePath argument.
        assertEquals(R.id.edit_fragment, nav.getCurrentDestination().getId());
        assertEquals(path, nav.getCurrentBackStackEntry().getArguments().getString("imagePath"));
    }
}
