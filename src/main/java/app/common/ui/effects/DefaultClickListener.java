/*
 * Runnable that delivers a finished bitmap to the fragment behind the color-mixing layout's
 * callback, then closes its popup.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import com.beldarex.puzzle.sticker.text.callback.TextViewBinding;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

public final class DefaultClickListener implements Runnable {
    public final ColorMixingLayout layout;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        ColorMixingLayout layout = this.layout;
        Bitmap bmp = this.bitmap;

        // The callback is cast to TextViewBinding, so any other callback type throws here.
        if (layout.callback != null) {
            ((TextViewBinding) layout.callback).fragment.onBitmapLoaded(bmp);
        }

        // A popup that is missing or already hidden is left alone.
        if (layout.mixingParams != null && layout.mixingParams.isShowing()) {
            layout.mixingParams.dismiss();
        }
    }

    public DefaultClickListener(ColorMixingLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }
}
