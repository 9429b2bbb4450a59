/*
 * Gallery picker screen that sends a chosen image, or a set of images, to the next step based on a
 * mode string from its navigation arguments. On creation it reads that mode, runs the base picker
 * setup, then asks the ad launcher for a splash ad, passing a splash activity class found by name
 * and two values read from MMKV. Single taps arrive in onMediaClick and multi-selections in
 * onSelectedChanged. Each either navigates onward or posts the paths to an event on the
 * application's shared checkableCardBinding and goes back. A mode that matches no branch does
 * nothing.
 */
package com.dravorio.app.library.ui.select;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import photocollage.photoeditor.imageeditor.R;

import app.picker.gallery.ImageSelectFragment;
import ads.splash.AdLauncher;
import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.editor.puzzle.sticker.text.args.ImageSelectControlFragmentArgs;
import nav.select.directions.SelectDirections;

public class ImageSelectControlFragment extends ImageSelectFragment {

    public static final int DEFAULT_CODE = 0;
    /**
     * Type string from the navigation arguments, compared against exact, case-sensitive literals
     * in both callbacks.
     */
    public String mode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set while the superclass's creation
        // steps run.
        mode = ImageSelectControlFragmentArgs.fromBundle(requireArguments()).getType();
        super.onCreate(savedInstanceState);
        Context context = activity;
        // The splash activity is looked up by convention: <package>.ui.<last package part>SplashActivity
        Class splashClass;
        try {
            // split takes a regex, so the dot is escaped; for package a.b.c the parts are a, b and
            // c, and the name tried is a.b.c.ui.cSplashActivity.
            String[] packageParts = context.getPackageName().split("\\.");
            String lastPart = packageParts[packageParts.length - 1];
            splashClass = Class.forName(context.getPackageName() + ".ui." + lastPart + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // With no such class the ad call below still runs, with a null splash class.
            splashClass = null;
        }
        // Missing MMKV keys fall back to 15 for the long and 0 for the int.
        AdLauncher.Holder.INSTANCE.showSplashAd(activity, 3, splashClass, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0));
    }

    @Override
    public boolean shouldRequestPermissions() {
        return true;
    }

    @Override
    public void onSelectedChanged(ArrayList<String> paths) {
        // An empty or null selection only shows a toast; nothing navigates or is posted.
        if (paths == null || paths.size() == 0) {
            ToastUtils.showIfAlive(activity, getString(R.string.fj));
            return;
        }
        if ("puzzleFree".equals(mode)) {
            Bundle args = new Bundle();
            args.putSerializable("puzzleImages", paths);
            NavHostFragment.findNavController(this).navigate(R.id.q_, args);
        } else if ("modelFree".equals(mode)) {
            // Exactly one image goes straight to the photo result; two or more go to a different
            // destination as a list under puzzleImages.
            if (paths.size() == 1) {
                NavHostFragment.findNavController(this).navigate(SelectDirections.Companion.photoResultAction(paths.get(0)));
            } else {
                Bundle args = new Bundle();
                args.putSerializable("puzzleImages", paths);
                NavHostFragment.findNavController(this).navigate(R.id.qa, args);
            }
        } else if ("puzzleAdd".equals(mode)) {
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.imageListEvent.postValue(paths);
            // The paths are posted before handleBack, so the event is already sent when this
            // screen leaves.
            handleBack();
        }
    }

    @Override
    public void onMediaClick(String path) {
        // Only select navigates here; every other recognised mode posts the tapped path to its own
        // event and then goes back, like the puzzleAdd branch above.
        if ("select".equals(mode)) {
            NavHostFragment.findNavController(this).navigate(SelectDirections.Companion.photoResultAction(path));
        } else if ("addImage".equals(mode)) {
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.imageEvent.postValue(path);
            handleBack();
        } else if ("addBackground".equals(mode)) {
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.backgroundEvent.postValue(path);
            handleBack();
        } else if ("addSticker".equals(mode)) {
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.stickerEvent.postValue(path);
            handleBack();
        } else if ("matting".equals(mode)) {
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.mattingEvent.postValue(path);
            handleBack();
        } else if ("puzzleReplace".equals(mode)) {
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.replaceEvent.postValue(path);
            handleBack();
        }
    }
}
