/*
 * Receives the result of an image load for the model fragment: a loaded bitmap fills the fill
 * image and then applies the background selection, while a failure closes that selection and shows
 * a toast.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.image.ImageUtils.LoadCallback;

import photocollage.photoeditor.imageeditor.R;

public class ImageResultCallback implements LoadCallback{

    public final PuzzleModelFragment fragment;

    public ImageResultCallback(PuzzleModelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A result can arrive after the activity is gone, so nothing touches views or listeners
        // when it is null, destroyed or finishing.
        if (fragment.activity == null || fragment.activity.isDestroyed() || fragment.activity.isFinishing()) {
            return;
        }
        fragment.views.fillImage.setImageBitmap(bitmap);

        // The selection listener is optional, and the bitmap is still shown without it.
        if (fragment.backgroundSelectedListener != null) {
            fragment.backgroundSelectedListener.onApply();
        }

    }

    @Override
    public void onFailure() {
        if (fragment.activity == null || fragment.activity.isDestroyed() || fragment.activity.isFinishing()) {
            return;
        }
        if (fragment.backgroundSelectedListener != null) {
            fragment.backgroundSelectedListener.onClose();
        }

        ToastUtils.show(fragment.activity, R.string.f5);
    }


}
