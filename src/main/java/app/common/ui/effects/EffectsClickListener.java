/*
 * Handles the effects confirm click in one of two ways, chosen by the done view's visibility. When
 * the done view is gone, a copy of the third bitmap goes straight to the fragment. Otherwise a
 * loading dialog is shown and a BackgroundBlurTask runs on a new thread.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class EffectsClickListener implements View.OnClickListener {
    public final EffectsBackgroundLayout effectsLayout;

    @Override
    public final void onClick(View v) {
        EffectsBackgroundLayout layout = effectsLayout;

        if (layout.binding.doneView.getVisibility() == View.GONE) {
            if (layout.lightListener != null) {
                Bitmap copy = layout.thirdBitmap.copy(Bitmap.Config.ARGB_8888, true);
                ((EditFragment.EffectsBackgroundListener) layout.lightListener).fragment.onBitmapLoaded(copy);
            }
        } else {
            // The helper dialog is created once and reused on later clicks.
            if (layout.helper == null) {
                layout.helper = new LoadingDialog(layout.getContext());
            }
            layout.helper.show();

            Thread thread = new Thread(new BackgroundBlurTask(layout));
            thread.start();
        }
    }

    public EffectsClickListener(EffectsBackgroundLayout layout) {
        effectsLayout = layout;
    }
}
