package app.editor.puzzle.sticker.text.listeners;

import android.graphics.Bitmap;

import app.bootstrap.BaseBindingFragment;
import app.bootstrap.window.PuzzleView2;
import app.editor.puzzle.sticker.image.BitmapLoader;
import app.ui.edit.background.BackgroundLayoutHolder;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

import photocollage.photoeditor.imageeditor.R;

/**
 * Applies a loaded bitmap as the background image, or shows an error toast if loading fails.
 */
public class DoodleModeListener implements BitmapLoader.ResultCallback {
    public final EditorHost host;

    public DoodleModeListener(EditorHost host) {
        this.host = host;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        BaseBindingFragment base = this.host.fragment;
        String tag = EditFragment.TAG;

        // The load finishes later, so a callback arriving after the activity has closed is dropped
        // rather than touching its views.
        if (base.activity == null || base.activity.isDestroyed() || base.activity.isFinishing())
            return;

        AddBackgroundLayout.BackgroundListener background = base.backgroundListener;
        if (background != null) {
            // The listener must be a BackgroundLayoutHolder, or this cast throws.
            AddBackgroundLayout layout = ((BackgroundLayoutHolder) background).layout;
            // A null or recycled bitmap is skipped; an ImageView cannot draw a recycled bitmap.
            if (bitmap != null && !bitmap.isRecycled()) {
                layout.binding.ivBackground.setImageBitmap(bitmap);
                CommonBackgroundLayout.OnBackgroundChangedListener changedListener = layout.backgroundChangedListener;
                if (changedListener != null)
                    changedListener.onBackgroundChanged();
            }
        }
    }

    @Override
    public void onError() {
        BaseBindingFragment base = this.host.fragment;
        String tag = EditFragment.TAG;

        // Same check as in onResult, so no toast is shown on a closing screen.
        if (base.activity == null || base.activity.isDestroyed() || base.activity.isFinishing())
            return;

        PuzzleView2.showToast(this.host.fragment.activity, R.string.f5);
    }
}
