/*
 * Delivers a finished matting bitmap. It first dismisses the background layout's loading dialog if
 * that dialog is showing, then passes the bitmap through a chain of listeners to a fragment's
 * onBitmapLoaded.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import app.editor.puzzle.sticker.text.listeners.CropRatioListener;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;

final public class MattingApplyRunnable implements Runnable {
    public final MattingBackgroundLayout backgroundLayout;
    public final Bitmap bitmap;

    public MattingApplyRunnable(MattingBackgroundLayout backgroundLayout, Bitmap bitmap) {
        this.backgroundLayout = backgroundLayout;
        this.bitmap = bitmap;
    }

    @Override
    final public void run() {
        LoadingDialog loadingDialog = backgroundLayout.backgroundStyle;
        // Checks isShowing first, so a dialog that was never shown or is already gone is left
        // alone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            backgroundLayout.backgroundStyle.dismiss();
        }
        MattingBackgroundLayout.BackgroundAddListener mattingListener = backgroundLayout.addBackgroundListener;
        if (mattingListener != null) {
            // Reach the result listener of the MattingLayout that owns this callback
            MattingLayout.MattingLayoutCallback resultListener =
                    ((MattingBackgroundCallback) mattingListener).layout.owner.parent.callback;
            if (resultListener != null) {
                ((CropRatioListener) resultListener).fragment.onBitmapLoaded(bitmap);
            }
        }
    }
}
