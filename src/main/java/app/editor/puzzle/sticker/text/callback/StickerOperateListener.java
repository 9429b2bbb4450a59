/*
 * Handles a dialog's buttons: cancel does nothing, while confirm shows a loading dialog, looks up
 * a splash activity class built from the package name, and asks AdLauncher to show a splash ad if
 * one is due. Whether the ad is skipped, fails to load or loads, control ends in
 * EditFragment.scheduleViewUpdate on the owning fragment.
 */
package app.editor.puzzle.sticker.text.callback;

import android.content.Context;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.tencent.mmkv.MMKV;

import app.common.ui.effects.LoadingDialog;
import ads.splash.AdLauncher;
import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;

public class StickerOperateListener implements AboutFragmentBinding.DialogListener {
    public final EditFragment.ClickProxy owner;

    @Override // app.editor.puzzle.sticker.text.click.AboutFragmentBinding.DialogListener
    public void onCancel() {
    }

    public StickerOperateListener(EditFragment.ClickProxy editOwner) {
        this.owner = editOwner;
    }

    @Override // app.editor.puzzle.sticker.text.click.AboutFragmentBinding.DialogListener
    public void onConfirm() {
        Class cls;
        if (this.owner.fragment.loader == null) {
            // Created lazily and kept on the fragment, so repeated confirms reuse one dialog.
            this.owner.fragment.loader = new LoadingDialog(this.owner.fragment.getContext());
        }
        this.owner.fragment.loader.show();
        Context context = this.owner.fragment.activity;
        try {
            // split takes a regex, hence the escaped dot; package "a.b.demo" yields the class name
            // "a.b.demo.ui.demoSplashActivity".
            String[] split = context.getPackageName().split("\\.");
            cls = Class.forName(context.getPackageName() + ".ui." + split[split.length - 1] + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // A missing class leaves cls null, and that null is passed on unchanged.
            cls = null;
        }
        // The MMKV reads fall back to 15 and 0 when the keys are absent. If the call returns
        // false, the update is scheduled at once below; otherwise it is left to loadError or
        // loadSuccess.
        if (!AdLauncher.Holder.INSTANCE.showSplashAdIfDue(this.owner.fragment.activity, 4, (Class<?>) cls, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0), new AdLauncher.LoadCallback() {

            @Override // ads.splash.AdLauncher.LoadCallback
            public void loadError() {
                EditFragment.scheduleViewUpdate(StickerOperateListener.this.owner.fragment);
            }

            @Override // ads.splash.AdLauncher.LoadCallback
            public void loadSuccess() {
                EditFragment.scheduleViewUpdate(StickerOperateListener.this.owner.fragment);
            }
        })) {
            EditFragment.scheduleViewUpdate(this.owner.fragment);
        }
    }
}
