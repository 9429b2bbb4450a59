package app.editor.puzzle.sticker.text.listeners;

import android.content.Context;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.tencent.mmkv.MMKV;

import app.common.ui.effects.LoadingDialog;
import ads.splash.AdLauncher;
import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;

public class PuzzleFreeAdCallback implements AboutFragmentBinding.DialogListener {

    public final PuzzleFreeFragment fragment;

    public PuzzleFreeAdCallback(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The loading dialog is created once and reused on later confirms.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(fragment.getContext());
        }
        fragment.loadingDialog.show();
        Context context = fragment.activity;
        Class<?> aClass = null;
        // The splash activity is looked up by the package naming convention
        try {
            String name = context.getPackageName();
            String[] strings = name.split("\\.");
            // For package "com.example.foo" this looks up "com.example.foo.ui.fooSplashActivity".
            // If that class is absent, aClass stays null and is still passed on.
            String end = strings[strings.length - 1];
            aClass = Class.forName(context.getPackageName() + ".ui." + end + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // refreshLayout runs right away when showSplashAdIfDue returns false. Otherwise the listener
        // calls it on load error or load success. The stored settings fall back to 15 and 0 when unset.
        if (!AdLauncher.Holder.INSTANCE.showSplashAdIfDue(fragment.activity, 4, aClass, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0), new AdLauncher.LoadCallback() {
            @Override
            public void loadError() {
                PuzzleFreeFragment.refreshLayout(fragment);

            }

            @Override
            public void loadSuccess() {
                PuzzleFreeFragment.refreshLayout(fragment);

            }
        })) {
            PuzzleFreeFragment.refreshLayout(fragment);
        }
    }
}
