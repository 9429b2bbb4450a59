package app.editor.puzzle.sticker.text.base;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import app.bootstrap.window.PuzzleView2;
import app.editor.puzzle.sticker.util.BitmapLoader;

import photocollage.photoeditor.imageeditor.R;

public class ActionView implements BitmapLoader.BitmapCallback {
    public final PuzzleFreeFragment fragment;

    public ActionView(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The bitmap can arrive after the activity is gone, so views are touched only while the
        // activity is still alive.
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            fragment.views.imageView.setImageBitmap(bitmap);
            if (fragment.backgroundLayout != null) {
                fragment.backgroundLayout.onApply();
            }
        }
    }

    @Override
    public void onCancel() {
        // This uses the same liveness check, so nothing happens once the activity is finishing,
        // not even the toast.
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            if (fragment.backgroundLayout != null) {
                fragment.backgroundLayout.onClose();
            }
            PuzzleView2.showToast(fragment.activity, R.string.f5);
        }
    }
}
