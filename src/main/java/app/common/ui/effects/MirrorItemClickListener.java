package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.MirrorLayout;

import java.util.Objects;

import app.common.ui.model.BoundsRectDrawable;

public final class MirrorItemClickListener implements View.OnClickListener {
    public final MirrorLayout.Orientation adapter;
    public final BoundsRectDrawable item;
    public final int position;

    public MirrorItemClickListener(MirrorLayout.Orientation mirrorAdapter, BoundsRectDrawable backgroundItem, int i) {
        this.adapter = mirrorAdapter;
        this.item = backgroundItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MirrorLayout.Orientation mirrorAdapter = adapter;
        BoundsRectDrawable backgroundItem = this.item;
        int i = this.position;
        Objects.requireNonNull(mirrorAdapter);
        if (!backgroundItem.selected) {
            MirrorLayout mirrorLayout = mirrorAdapter.layout;
            // With an empty item list, selection flags and the adapter stay untouched, but
            // applyMode still runs with the position.
            if (!mirrorLayout.items.isEmpty()) {
                for (BoundsRectDrawable backgroundItem2 : mirrorLayout.items) {
                    if (backgroundItem2.selected) {
                        backgroundItem2.selected = false;
                    }
                }
                backgroundItem.selected = true;
                mirrorLayout.adapter.notifyDataSetChanged();
            }
            // The mode is chosen by the position captured when the listener was made, not by the
            // item itself.
            mirrorAdapter.layout.applyMode(i);
        }
    }
}
