/*
 * Hides the owning fragment's free-puzzle panel on click, and does nothing while the layout has no
 * listener attached.
 */
package app.layout.grid.table.rules;

import android.view.View;

import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

import app.editor.puzzle.sticker.text.ratio.PuzzleFreeCallback;

public final class HideOnClickListener implements View.OnClickListener {
    public final PuzzleFreeLayout layout;

    public HideOnClickListener(PuzzleFreeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // The listener must be a PuzzleFreeCallback for this cast to succeed.
        if (layout.puzzleFreeListener != null) {
            ((PuzzleFreeCallback) layout.puzzleFreeListener)
                    .fragment.views.puzzleFree.setVisibility(View.GONE);
        }
    }
}
