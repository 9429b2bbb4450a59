/*
 * Records the ratio tag the user selects in a PuzzleModelLayout, storing the index both in the
 * layout's ratioIndex and in its binding.
 */
package app.layout.grid.table.rules;

import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

import java.util.Objects;

public final class TagSelectionListener implements TagFlexboxLayout.OnTagSelectListener {
    public final PuzzleModelLayout layout;

    @Override
    public final void onTagSelected(boolean z, int i) {
        PuzzleModelLayout puzzleModelLayout = this.layout;
        Objects.requireNonNull(puzzleModelLayout);
        // Deselection events are ignored, so the last selected index stays in place.
        if (z) {
            puzzleModelLayout.ratioIndex = i;
            puzzleModelLayout.binding.setIndex(i);
        }
    }

    public TagSelectionListener(PuzzleModelLayout puzzleModelLayout) {
        this.layout = puzzleModelLayout;
    }
}
