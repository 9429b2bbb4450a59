package app.layout.grid.table.rules;

import android.view.View;

import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

import app.ui.puzzle.core.edit.listener.PuzzleFreeListener;

public final class HideClickListener implements View.OnClickListener {

    // Fields
    public final PuzzleFreeLayout freeLayout;

    // Constructors

    public HideClickListener(PuzzleFreeLayout freeLayout) {
        this.freeLayout = freeLayout;
    }

    // Methods

    @Override
    public final void onClick(View view) {
        // Nothing happens until a listener is attached. The listener must be a PuzzleFreeListener.
        PuzzleFreeLayout.FreeListener listener = freeLayout.puzzleFreeListener;
        if (listener != null) {
            ((PuzzleFreeListener) listener).fragment.binding.optionsLayout
                    .setVisibility(View.GONE);
        }
    }

}
