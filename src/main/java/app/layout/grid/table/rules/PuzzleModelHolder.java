/*
 * Wraps a PuzzleModelLayout as the adapter's item click listener; Orientation reads the model's
 * puzzle-free listener through it.
 */
package app.layout.grid.table.rules;

import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

public final  class PuzzleModelHolder implements PuzzleLayoutAdapter.OnItemClickListener {

    // Fields
    public final PuzzleModelLayout model;

    // Constructors
    public PuzzleModelHolder(PuzzleModelLayout model) {
        this.model = model;
    }
}
