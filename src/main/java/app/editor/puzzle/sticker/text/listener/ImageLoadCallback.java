/*
 * Receives the result of a bitmap load for the model fragment. A loaded bitmap is added to the
 * sticker image group as a sticker, and a failure shows a toast.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.Bitmap;

import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.image.ImageUtils;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import photocollage.photoeditor.imageeditor.R;

/**
 * 加载Bitmap的回调
 */
public class ImageLoadCallback implements ImageUtils.LoadCallback {
    public final PuzzleModelFragment owner;
    public final String name;

    public ImageLoadCallback(PuzzleModelFragment fragment, String name) {
        owner = fragment;
        this.name = name;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        String TAG = PuzzleModelFragment.TAG;
        // Either outcome is dropped when the activity is null, destroyed or finishing, so nothing
        // is added to a screen that is gone.
        if (owner.activity != null && !owner.activity.isDestroyed() && !owner.activity.isFinishing()) {
            owner.views.stickerImageGroup.addSticker(bitmap);
        }
    }

    @Override
    public void onFailure() {
        String TAG = PuzzleModelFragment.TAG;
        if (owner.activity != null && !owner.activity.isDestroyed() && !owner.activity.isFinishing()) {
            // The failure toast uses the same activity check as onSuccess, so no toast is shown
            // for a closed screen.
            ToastUtils.show(owner.activity, R.string.f5);
        }
    }
}
