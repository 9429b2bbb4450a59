/*
 * Responds to a dialog's confirm action by first initialising the model fragment's editor and then
 * asking the shared AdLauncher to show a splash ad, passing the ad timing values stored in MMKV.
 * Both ad callback outcomes, and a false result from showSplashAdIfDue, lead to finishLoading on
 * the same fragment. Cancelling the dialog does nothing.
 */
package app.editor.puzzle.sticker.text.listener;

import android.content.Context;

import ads.splash.AdLauncher;
import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.tencent.mmkv.MMKV;

public class AdLaunchListener implements AboutFragmentBinding.DialogListener {
    public final PuzzleModelFragment.PlaceholderSticker placeholder;

    /**
     * Both outcomes end loading the same way, so the editor continues whether the ad loads or
     * fails.
     */
    public class AdCallback implements AdLauncher.LoadCallback {
        AdCallback() {
        }

        @Override
        public void loadSuccess() {
            PuzzleModelFragment.finishLoading(placeholder.modelFragment);
        }

        @Override
        public void loadError() {
            PuzzleModelFragment.finishLoading(placeholder.modelFragment);
        }
    }

    @Override
    public void onCancel() {
    }

    public AdLaunchListener(PuzzleModelFragment.PlaceholderSticker placeholderSticker) {
        this.placeholder = placeholderSticker;
    }

    @Override
    public void onConfirm() {
        this.placeholder.modelFragment.initEditor();
        Context context = this.placeholder.modelFragment.activity;
        // Stays null when the class lookup fails, and the null is still passed to
        // showSplashAdIfDue.
        Class<?> spash = null;
        try {
            // The splash activity is named after the last segment of the package name
            String packageName = context.getPackageName();
            String[] parts = packageName.split("\\.");
            String lastSubString = parts[parts.length - 1];
            // Example: package "a.b.c" gives the class name "a.b.c.ui.cSplashActivity".
            spash = Class.forName(context.getPackageName() + ".ui." + lastSubString + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // MMKV returns 15 and 0 when the keys are absent; on a false result, loading is finished
        // here directly instead of through AdCallback.
        if (!AdLauncher.Holder.INSTANCE.showSplashAdIfDue(this.placeholder.modelFragment.activity, 4, spash, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0), new AdLaunchListener.AdCallback())) {
            PuzzleModelFragment.finishLoading(placeholder.modelFragment);
        }
    }
}
