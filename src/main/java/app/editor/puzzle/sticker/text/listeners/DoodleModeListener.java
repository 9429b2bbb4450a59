/*
 * Handles the result of an image load for the edit fragment. A usable bitmap becomes the fill
 * image of the background panel's add-background layout, and the layout's background listener is
 * then told to apply it. A failure shows a toast instead. Both paths return early if the
 * fragment's activity is missing, destroyed or finishing, so a late result never touches a dead
 * screen.
 */
package app.editor.puzzle.sticker.text.listeners;

import android.graphics.Bitmap;

import app.bootstrap.window.ToastUtils;
import app.common.ui.effects.AboutFragmentBinding;
import app.editor.puzzle.sticker.image.ImageUtils;
import com.beldarex.puzzle.sticker.text.callback.TextObserver;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

import photocollage.photoeditor.imageeditor.R;

public class DoodleModeListener implements ImageUtils.LoadCallback {
    public final TextObserver host;

    public DoodleModeListener(TextObserver host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        EditFragment base = this.host.fragment;
        String tag = EditFragment.TAG;

        if (base.activity == null || base.activity.isDestroyed() || base.activity.isFinishing())
            return;

        AddBackgroundLayout.OnAddBackgroundListener background = base.backgroundPanel;
        if (background != null) {
            // The listener must be an AboutFragmentBinding, or this cast throws.
            AddBackgroundLayout layout = ((AboutFragmentBinding) background).addBackgroundLayout;
            // A null or recycled bitmap is ignored, which leaves the current fill image in place
            // and skips onApply.
            if (bitmap != null && !bitmap.isRecycled()) {
                layout.binding.fillImage.setImageBitmap(bitmap);
                CommonBackgroundLayout.BackgroundListener changedListener = layout.backgroundListener;
                // onApply runs only after the new bitmap is set, so the listener sees the updated
                // fill image.
                if (changedListener != null)
                    changedListener.onApply();
            }
        }
    }

    @Override
    public void onFailure() {
        EditFragment base = this.host.fragment;
        String tag = EditFragment.TAG;

        if (base.activity == null || base.activity.isDestroyed() || base.activity.isFinishing())
            return;

        ToastUtils.show(this.host.fragment.activity, R.string.f5);
    }
}
