/*
 * Handles a click on one row of the color selection adapter. Tapping the row that is already
 * selected does nothing. Otherwise the adapter records the new position, the layout's listener (if
 * any) is told, and all rows are refreshed.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.ColorSelectCommonRecyclerViewLayout;

public final class ColorSelectClickListener implements View.OnClickListener {
    public final ColorSelectCommonRecyclerViewLayout.SelectAdapter holder;
    public final int position;

    public ColorSelectClickListener(ColorSelectCommonRecyclerViewLayout.SelectAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.selectedPosition != position) {
            holder.selectedPosition = position;
            if (holder.layout.listener != null)
                holder.layout.listener.onItemSelected(position);
            // The refresh comes after the listener call and rebinds every row, so both the old and
            // the new selection can be redrawn.
            holder.notifyDataSetChanged();
        }
    }
}
