/*
 * Delivers the outcome of an asynchronous image load to the model fragment: a loaded bitmap is
 * placed into the puzzle view, and a failure shows a toast.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.Bitmap;

import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.image.ImageUtils;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import photocollage.photoeditor.imageeditor.R;

public class EffectCallbackImpl implements ImageUtils.LoadCallback {
    public final PuzzleModelFragment fragment;

    public EffectCallbackImpl(final PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The load can finish after the screen has gone, so UI work happens only while the
        // activity exists and is neither destroyed nor finishing.
        if (fragment.activity != null
                && !fragment.activity.isDestroyed()
                && !fragment.activity.isFinishing()) {
            fragment.views.puzzleView.setImage(bitmap, "");
        }
    }

    @Override
    public void onFailure() {
        if (fragment.activity != null
                && !fragment.activity.isDestroyed()
                && !fragment.activity.isFinishing()) {
            ToastUtils.show(fragment.activity, R.string.f5);
        }
    }
}
