/*
 * Runnable that tells the FilterLayout's adapter to rebind a single item, chosen from the stored
 * position.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class NotifyItemRunnable implements Runnable {
    public final FilterLayout filterLayout;
    public final int position;

    @Override
    public final void run() {
        FilterLayout layout = this.filterLayout;
        int i = this.position;

        // Adapter positions are one ahead of the stored position, so position 0 refreshes adapter
        // item 1.
        layout.adapter.notifyItemChanged(i + 1);
    }

    public NotifyItemRunnable(FilterLayout layout, int i) {
        this.filterLayout = layout;
        this.position = i;
    }
}
