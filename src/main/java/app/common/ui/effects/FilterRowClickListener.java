/*
 * Click handler for one filter row. It applies a fresh default ImageFilter to the filter layout,
 * hides the layout's seek bar and then marks this row as selected.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

import render.engine.core.gl.view.filter.ImageFilter;

// ấn vào filter khi apply thì cập nhật các trạng thái
public final class FilterRowClickListener implements View.OnClickListener {

    public final FilterLayout.FilterAdapter filterHolder;

    /**
     * The adapter position captured when the listener was built; it does not follow later
     * reordering.
     */
    public final int position;

    public FilterRowClickListener(FilterLayout.FilterAdapter filterAdapter, int i) {
        this.filterHolder = filterAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FilterLayout.FilterAdapter filterAdapter = this.filterHolder;
        int i = this.position;
        // The filter is applied before the seek bar is hidden and the row is selected.
        FilterLayout.applyFilter(filterAdapter.layout, new ImageFilter());
        filterAdapter.layout.seekBar.setVisibility(View.GONE);
        FilterLayout.selectItem(filterAdapter.layout, i);
    }
}
