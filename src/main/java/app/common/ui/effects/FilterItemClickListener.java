/*
 * Applies the filter for a tapped list item and marks its position as selected.
 */
package app.common.ui.effects;

import android.view.View;

import app.editor.filter.model.DrawableGroup;
import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterLayout.FilterAdapter adapter;
    public final DrawableGroup item;
    public final int position;

    @Override
    public final void onClick(View view) {
        // A tap on an item that is already selected does nothing, so the same filter is not
        // rebuilt.
        if (!item.selected) {
            FilterLayout layout = adapter.layout;
            // The item is recorded as the layout's default before its filter is built and applied.
            // Only then is this position selected in the list.
            layout.defaultItem = item;
            FilterLayout.applyFilter(layout, layout.createFilter(item.filterType));
            FilterLayout.selectItem(adapter.layout, position);
        }
    }

    public FilterItemClickListener(FilterLayout.FilterAdapter adapter, DrawableGroup item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
