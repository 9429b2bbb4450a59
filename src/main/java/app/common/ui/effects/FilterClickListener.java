/*
 * Forwards each click to FilterLayout.toggleSeekBar for the layout held by the adapter, ignoring
 * the clicked view.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterLayout.FilterAdapter owner;

    public FilterClickListener(FilterLayout.FilterAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        FilterLayout.toggleSeekBar(owner.layout);
    }
}
