/*
 * Forwards every click to the StickerFragment's listener as onClose, and does nothing when that
 * listener is null.
 */
package app.common.ui.effects;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final StickerFragment layout;

    public CloseClickListener(StickerFragment fragment) {
        this.layout = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (layout.listener != null) {
            layout.listener.onClose();
        }
    }
}
