package app.common.ui.effects;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final StickerListFragment.Orientation owner;
    public final int position;

    public ItemClickListener(StickerListFragment.Orientation owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // position is fixed when the listener is created, not read at click time. Nothing happens
        // without an itemListener.
        if (owner.this$0.itemListener != null)
            owner.this$0.itemListener.onItemClick(owner.this$0.listSelection, position, owner.this$0.items.get(position));
    }
}
