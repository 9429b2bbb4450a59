/*
 * Click handler that hides the puzzle-free view of the fragment reached through the free layout's
 * listener.
 */
package app.layout.grid.table.rules;

import android.view.View;

import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

import app.editor.puzzle.sticker.text.ratio.PuzzleFreeCallback;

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
        PuzzleFreeLayout.PuzzleFreeListener listener = freeLayout.puzzleFreeListener;
        // With no listener attached the click does nothing; a listener that is present is cast to
        // PuzzleFreeCallback, whose fragment owns the view being hidden.
        if (listener != null) {
            ((PuzzleFreeCallback) listener).fragment.views.puzzleFree
                    .setVisibility(View.GONE);
        }
    }

}
