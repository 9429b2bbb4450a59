package app.editor.puzzle.sticker.text.callback;

import android.content.Context;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.tencent.mmkv.MMKV;

import app.common.ui.effects.LoadingDialog;
import app.editor.puzzle.sticker.ad.helper.AdHelper;
import app.editor.puzzle.sticker.ad.helper.AdListener;
import app.editor.puzzle.sticker.text.dialog.ConfirmDialog;

public class StickerOperateListener implements ConfirmDialog.Callback {
    public final EditFragment.EditOwner owner;

    /**
     * Cancelling the dialog takes no action.
     */
    @Override // app.editor.puzzle.sticker.text.dialog.ConfirmDialog.Callback
    public void onCancel() {
    }

    public StickerOperateListener(EditFragment.EditOwner editOwner) {
        this.owner = editOwner;
    }

    @Override // app.editor.puzzle.sticker.text.dialog.ConfirmDialog.Callback
    public void onApply() {
        Class cls;
        // The loader is created once on the fragment and reused by later applies.
        if (this.owner.fragment.loader == null) {
            this.owner.fragment.loader = new LoadingDialog(this.owner.fragment.getContext());
        }
        this.owner.fragment.loader.hideOverlay();
        Context context = this.owner.fragment.activity;
        try {
            // Builds the splash class name from the last package segment: package a.b.photo gives
            // a.b.photo.ui.photoSplashActivity. If that class is absent, cls is null and passed on
            // as null.
            String[] split = context.getPackageName().split("\\.");
            cls = Class.forName(context.getPackageName() + ".ui." + split[split.length - 1] + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            cls = null;
        }
        // A false result means no ad is shown, so the view update runs directly below. Otherwise
        // it runs from the listener on failure or load success. The last show time defaults to 15
        // and the interval limit to 0.
        if (!AdHelper.instance.showAd(this.owner.fragment.activity, 4, (Class<?>) cls, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0), new AdListener() {

            @Override // app.editor.puzzle.sticker.ad.helper.AdListener
            public void onFail() {
                EditFragment.scheduleViewUpdate(StickerOperateListener.this.owner.fragment);
            }

            @Override // app.editor.puzzle.sticker.ad.helper.AdListener
            public void loadSuccess() {
                EditFragment.scheduleViewUpdate(StickerOperateListener.this.owner.fragment);
            }
        })) {
            EditFragment.scheduleViewUpdate(this.owner.fragment);
        }
    }
}
