package app.common.ui.effects;

import android.view.View;

import app.common.ui.model.FilterItem;
import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterLayout.FilterAdapter adapter;
    public final FilterItem item;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Clicking the already selected filter does nothing.
        if (!item.isSelected) {
            FilterLayout layout = adapter.this$0;
            // The chosen item is recorded before the filter is built from its type and applied,
            // and the highlight then moves to this position.
            layout.selectedFilter = item;
            FilterLayout.applyFilter(layout, layout.createFilter(item.filterType));
            FilterLayout.updateSelection(adapter.this$0, position);
        }
    }

    public FilterItemClickListener(FilterLayout.FilterAdapter adapter, FilterItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
