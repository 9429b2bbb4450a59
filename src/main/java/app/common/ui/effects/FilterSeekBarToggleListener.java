/*
 * On click, toggles the seek bar of the filter layout owned by the given adapter; the listener
 * keeps no state of its own.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterSeekBarToggleListener implements View.OnClickListener {
    public final FilterLayout.FilterAdapter filterLayout;

    @Override
    public final void onClick(View view) {
        FilterLayout.toggleSeekBar(filterLayout.layout);
    }

    public FilterSeekBarToggleListener(FilterLayout.FilterAdapter adapter) {
        filterLayout = adapter;
    }
}
