/*
 * Receives the result of an asynchronous image load for the matting background and pushes it into
 * the fragment's matting panel. Both outcomes first check that the host activity exists and is
 * neither destroyed nor finishing, because the load may finish after the screen has gone. On
 * success a usable bitmap fills the layout and any background selector is told to apply it; on
 * failure a toast is shown. The fragment is reached through the runner passed in at construction.
 */
package app.editor.puzzle.sticker.text.callback;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;

import app.bootstrap.window.ToastUtils;
import app.common.ui.effects.MattingBackgroundHolder;
import app.editor.puzzle.sticker.image.ImageUtils;
import app.editor.puzzle.sticker.text.listeners.AdSaveClickListener;

public class RatioWorker implements ImageUtils.LoadCallback {
    public final AdSaveClickListener runner;

    public RatioWorker(AdSaveClickListener mattingRunner) {
        this.runner = mattingRunner;
    }

    @Override // app.editor.puzzle.sticker.image.ImageUtils.LoadCallback
    public void onSuccess(Bitmap bitmap) {
        EditFragment helper = this.runner.fragment;
        String tag = EditFragment.TAG;
        Activity activity = helper.activity;
        // With no activity, or one being torn down, the result is dropped without touching any
        // views.
        if (activity != null && !activity.isDestroyed() && !this.runner.fragment.activity.isFinishing()) {
            MattingBackgroundLayout.MattingMarker backgroundListener = this.runner.fragment.mattingPanel;
            if (backgroundListener != null) {
                // The cast requires mattingPanel to be a MattingBackgroundHolder; any other
                // implementation throws ClassCastException here.
                MattingBackgroundLayout layout = ((MattingBackgroundHolder) backgroundListener).mattingBackgroundLayout;
                Objects.requireNonNull(layout);
                // A null or recycled bitmap is ignored, leaving the previous fill in place,
                // because an ImageView cannot draw a recycled bitmap.
                if (bitmap != null && !bitmap.isRecycled()) {
                    layout.binding.fillView.setImageBitmap(bitmap);
                    CommonBackgroundLayout.BackgroundListener changeListener = layout.backgroundSelector;
                    // onApply runs only after the new image is set, so the listener sees the
                    // updated fill.
                    if (changeListener != null) {
                        changeListener.onApply();
                    }
                }
            }
        }
    }

    @Override // app.editor.puzzle.sticker.image.ImageUtils.LoadCallback
    public void onFailure() {
        EditFragment helper = this.runner.fragment;
        String tag = EditFragment.TAG;
        Activity activity = helper.activity;
        // Same lifecycle guard as onSuccess, so no toast appears over a closing screen.
        if (activity != null && !activity.isDestroyed() && !this.runner.fragment.activity.isFinishing()) {
            ToastUtils.show(this.runner.fragment.activity, R.string.f5);
        }
    }
}
