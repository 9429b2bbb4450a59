/*
 * Long-click handler tied to one adapter and view holder; it checks that the adapter is not null
 * and returns false, leaving the long press unconsumed.
 */
package app.bootstrap.adapter;

import android.view.View;

import java.util.Objects;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseListAdapter adapter;
    public final BaseListAdapter.ItemViewHolder viewHolder;

    public ItemLongClickListener(BaseListAdapter adapter, BaseListAdapter.ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View v) {
        Objects.requireNonNull(adapter);

        return false;
    }
}
