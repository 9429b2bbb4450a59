/*
 * Handles a click on the light layout in one of two ways, depending on the loading view. If the
 * loading view is gone, a mutable ARGB_8888 copy of the input bitmap goes to the listener's
 * fragment. Otherwise a loading dialog is shown and light processing runs on a new thread.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.rennelia.imagelibrary.view.LightLayout;

import com.beldarex.puzzle.sticker.text.callback.DoodleBrush;

public final class LightLayoutClickListener implements View.OnClickListener {
    public final LightLayout layout;

    public LightLayoutClickListener(LightLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        LightLayout l = layout;
        if (l.binding.loadingView.getVisibility() == View.GONE) {
            if (l.lightListener != null) {
                // The receiver gets its own mutable bitmap rather than the layout's input.
                Bitmap resultBitmap = l.inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
                ((DoodleBrush) l.lightListener).fragment.onBitmapLoaded(resultBitmap);
            }
            // Returning here keeps the processing path below from also running.
            return;
        }
        // The dialog is built lazily once and then reused.
        if (l.loadedInfo == null) {
            l.loadedInfo = new OptionDialog(l.getContext());
        }
        l.loadedInfo.show();
        LightProcessTask lightProcessTask = new LightProcessTask(l);
        new Thread(lightProcessTask).start();
    }
}
