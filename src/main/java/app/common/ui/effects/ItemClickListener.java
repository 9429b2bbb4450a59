/*
 * Per-item click handler for the sticker adapter. It reports the sticker at its fixed position,
 * along with that position and the fragment's type, to the fragment's listener.
 */
package app.common.ui.effects;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final StickerListFragment.StickerAdapter owner;
    /**
     * Fixed when the handler is built, so it must still be a valid index into datas when the click
     * arrives.
     */
    public final int position;

    public ItemClickListener(StickerListFragment.StickerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        if (owner.fragment.listener != null)
            owner.fragment.listener.onStickerSelected(owner.fragment.datas.get(position), position, owner.fragment.type);
    }
}
