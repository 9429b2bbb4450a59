package app.editor.puzzle.sticker.text.callback;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;

import app.bootstrap.base.MattingHelper;
import app.bootstrap.window.PuzzleView2;
import app.common.ui.effects.MattingBackgroundHolder;
import app.editor.puzzle.sticker.matting.api.MattingCallback;

public class RatioWorker implements MattingCallback {
    public final MattingRunner runner;

    public RatioWorker(MattingRunner mattingRunner) {
        this.runner = mattingRunner;
    }

    @Override // app.editor.puzzle.sticker.matting.api.MattingCallback
    public void onSuccess(Bitmap bitmap) {
        MattingHelper helper = this.runner.helper;
        String tag = EditFragment.TAG;
        Activity activity = helper.activity;
        // Results can arrive after the activity is destroyed or finishing. The callback then does
        // nothing.
        if (activity != null && !activity.isDestroyed() && !this.runner.helper.activity.isFinishing()) {
            MattingBackgroundLayout.OnBackgroundListener backgroundListener = this.runner.helper.backgroundListener;
            if (backgroundListener != null) {
                // The listener is cast to MattingBackgroundHolder. Any other implementation throws
                // ClassCastException here.
                MattingBackgroundLayout layout = ((MattingBackgroundHolder) backgroundListener).layout;
                Objects.requireNonNull(layout);
                // A null or recycled bitmap leaves the preview unchanged. The change listener
                // fires only after the preview really got a new image.
                if (bitmap != null && !bitmap.isRecycled()) {
                    layout.viewBinding.previewImage.setImageBitmap(bitmap);
                    CommonBackgroundLayout.OnChangeListener changeListener = layout.changeListener;
                    if (changeListener != null) {
                        changeListener.onChanged();
                    }
                }
            }
        }
    }

    @Override // app.editor.puzzle.sticker.matting.api.MattingCallback
    public void onFail() {
        MattingHelper helper = this.runner.helper;
        String tag = EditFragment.TAG;
        Activity activity = helper.activity;
        // The failure toast is also shown only while the activity is alive and not finishing.
        if (activity != null && !activity.isDestroyed() && !this.runner.helper.activity.isFinishing()) {
            PuzzleView2.showToast(this.runner.helper.activity, R.string.f5);
        }
    }
}
