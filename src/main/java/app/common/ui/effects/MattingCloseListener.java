/*
 * Handles a click on the matting layout by clearing the edit fragment's selection through the
 * layout's callback, and does nothing when no callback is set.
 */
package app.common.ui.effects;

import android.view.View;

import app.editor.puzzle.sticker.text.listeners.CropRatioListener;
import com.rennelia.imagelibrary.view.MattingLayout;

public  final class MattingCloseListener implements View.OnClickListener {
    public final MattingLayout layout;

    @Override
    public final void onClick(View v) {
        MattingLayout.MattingLayoutCallback callback = layout.callback;
        // The callback must be a CropRatioListener; any other type makes the cast throw
        // ClassCastException.
        if (callback != null) {
            ((CropRatioListener) callback).fragment.resetSelection();
        }
    }

    public MattingCloseListener(MattingLayout layout) {
        this.layout = layout;
    }
}
