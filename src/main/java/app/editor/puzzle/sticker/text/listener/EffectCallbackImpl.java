package app.editor.puzzle.sticker.text.listener;

import android.graphics.Bitmap;

import app.bootstrap.window.PuzzleView2;
import app.editor.puzzle.sticker.effects.EffectLauncher;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import photocollage.photoeditor.imageeditor.R;

public class EffectCallbackImpl implements EffectLauncher.EffectCallback {
    public final PuzzleModelFragment fragment;

    public EffectCallbackImpl(final PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Results can arrive after the activity is gone. They are dropped unless it exists and is
     * neither destroyed nor finishing.
     */
    @Override
    public void onCrop(Bitmap bitmap) {
        if (fragment.activity != null
                && !fragment.activity.isDestroyed()
                && !fragment.activity.isFinishing()) {
            fragment.views.stickerGroup.addSticker(bitmap);
        }
    }

    /**
     * Same liveness check, so no message goes to a closing activity.
     */
    @Override
    public void onFailed() {
        if (fragment.activity != null
                && !fragment.activity.isDestroyed()
                && !fragment.activity.isFinishing()) {
            PuzzleView2.showMessage(fragment.activity, R.string.f5);
        }
    }
}
