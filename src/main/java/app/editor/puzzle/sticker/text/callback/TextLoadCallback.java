/*
 * Applies the result of the load started by AddTextCallback to that callback's fragment: a bitmap
 * becomes a new sticker, while a failure shows a toast. Both paths first check that the activity
 * exists and is neither destroyed nor finishing, so a result arriving after the screen closes is
 * dropped.
 */
package app.editor.puzzle.sticker.text.callback;

import android.graphics.Bitmap;

import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.image.ImageUtils;

import photocollage.photoeditor.imageeditor.R;

public class TextLoadCallback implements ImageUtils.LoadCallback {

    public final AddTextCallback callback;

    public TextLoadCallback(AddTextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (this.callback.fragment.activity != null && !this.callback.fragment.activity.isDestroyed() &&
                !this.callback.fragment.activity.isFinishing()) {
            // When the activity is gone, the loaded bitmap is discarded without being added.
            this.callback.fragment.binding.stickerImageGroup.addSticker(bitmap);
        }
    }

    @Override
    public void onFailure() {
        if (this.callback.fragment.activity != null && !this.callback.fragment.activity.isDestroyed() &&
                !this.callback.fragment.activity.isFinishing()) {
            ToastUtils.show(this.callback.fragment.activity, R.string.f5);
        }
    }
}
