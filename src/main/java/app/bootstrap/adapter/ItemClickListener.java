/*
 * Click handler tied to one adapter and view holder; on click it only checks that the adapter is
 * not null, throwing NullPointerException if it is.
 */
package app.bootstrap.adapter;

import android.view.View;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseListAdapter adapter;
    public final BaseListAdapter.ItemViewHolder viewHolder;

    public ItemClickListener(BaseListAdapter adapter, BaseListAdapter.ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(adapter);
    }
}
