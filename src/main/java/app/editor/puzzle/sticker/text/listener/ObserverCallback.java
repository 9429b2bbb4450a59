/*
 * Receives the result of an image load for the free-layout fragment: a loaded bitmap is added as a
 * new sticker, and a failure shows a toast.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.image.ImageUtils.LoadCallback;

import photocollage.photoeditor.imageeditor.R;

public class ObserverCallback implements LoadCallback {

    public final PuzzleFreeFragment fragment;

    public ObserverCallback(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The load can finish after the screen closes, so nothing is done when the activity is
        // null, destroyed or finishing.
        if (fragment.activity == null || fragment.activity.isDestroyed() || fragment.activity.isFinishing()) {
            return;
        }
        fragment.views.stickerImageGroup.addSticker(bitmap);

    }

    @Override
    public void onFailure() {
        if (fragment.activity == null || fragment.activity.isDestroyed() || fragment.activity.isFinishing()) {
            return;
        }
        ToastUtils.show(fragment.activity, R.string.f5);
    }
}
