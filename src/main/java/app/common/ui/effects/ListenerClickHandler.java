/*
 * Click listener that passes each click to the StickerFragment's listener as onCustomClick.
 */
package app.common.ui.effects;

import android.view.View;

public final class ListenerClickHandler implements View.OnClickListener {
    public final StickerFragment target;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so a listener set after construction is used; while
        // it is null, clicks do nothing.
        StickerFragment.StickerListener listener = this.target.listener;

        if (listener != null) {
            listener.onCustomClick();
        }
    }

    public ListenerClickHandler(StickerFragment stickerFragment) {
        this.target = stickerFragment;
    }
}
