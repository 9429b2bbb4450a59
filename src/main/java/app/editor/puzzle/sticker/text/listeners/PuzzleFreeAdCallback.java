package app.editor.puzzle.sticker.text.listeners;

import android.content.Context;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.tencent.mmkv.MMKV;

import app.common.ui.effects.LoadingDialog;
import app.editor.puzzle.sticker.ads.ad.AdHelper;
import app.editor.puzzle.sticker.ads.ad.AdListener;
import app.editor.puzzle.sticker.text.ads.AdFlow;

public class PuzzleFreeAdCallback implements AdFlow.Callback {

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
        Context context = fragment.context;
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
        // finishSetup runs right away when showAd returns false. Otherwise the listener calls it
        // on confirm or load success. The stored settings fall back to 15 and 0 when unset.
        if (!AdHelper.instance.showAd(fragment.context, 4, aClass, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0), new AdListener() {
            @Override
            public void onConfirm() {
                PuzzleFreeFragment.finishSetup(fragment);

            }

            @Override
            public void loadSuccess() {
                PuzzleFreeFragment.finishSetup(fragment);

            }
        })) {
            PuzzleFreeFragment.finishSetup(fragment);
        }
    }
}
