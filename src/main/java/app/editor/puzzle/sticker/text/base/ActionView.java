/*
 * Handles the outcome of a bitmap load for the free puzzle fragment. On success it shows the
 * bitmap in the fill image and tells the background listener to apply. On failure it tells the
 * listener to close and shows a toast.
 */
package app.editor.puzzle.sticker.text.base;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.image.ImageUtils;

import photocollage.photoeditor.imageeditor.R;

public class ActionView implements ImageUtils.LoadCallback {
    public final PuzzleFreeFragment fragment;

    public ActionView(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The callback may arrive after the screen has gone away. Both branches therefore do
        // nothing unless the activity exists and is neither finishing nor destroyed, so no view or
        // toast is touched on a dead activity.
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            fragment.views.fillImage.setImageBitmap(bitmap);
            if (fragment.backgroundListener != null) {
                fragment.backgroundListener.onApply();
            }
        }
    }

    @Override
    public void onFailure() {
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            if (fragment.backgroundListener != null) {
                fragment.backgroundListener.onClose();
            }
            // The toast follows the close call and is shown even when no listener is set.
            ToastUtils.show(fragment.activity, R.string.f5);
        }
    }
}
