/*
 * Turns a ratio list selection into a ratio change by passing the chosen item's label to the
 * layout's listener.
 */
package app.layout.grid.table.rules;

import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

import java.util.Objects;


public final class LoadConfigRunnable implements RectCommonRecyclerViewLayout.OnItemSelectedListener {
    public final PuzzleModelLayout layout;

    public LoadConfigRunnable(PuzzleModelLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onItemSelected(int position) {
        PuzzleModelLayout layout = this.layout;
        Objects.requireNonNull(layout);
        // Position -1 means no selection. Positions past the end of ratioItems are ignored too, as
        // is any selection made while no listener is attached.
        if (position != -1 && layout.ratioItems.size() > position && layout.puzzleFreeListener != null) {
            String ratio = layout.ratioItems.get(position).label;
            layout.puzzleFreeListener
                    .onRatioChanged(ratio);
        }
    }
}
