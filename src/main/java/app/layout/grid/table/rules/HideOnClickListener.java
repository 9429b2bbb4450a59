package app.layout.grid.table.rules;

import android.view.View;

import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

import app.puzzle.ui.editor.fragment.callback.PuzzleFreeListenerImpl;

/**
 * Hides the fragment's bottom panel on click. It does nothing when no free-layout listener is set.
 */
public final class HideOnClickListener implements View.OnClickListener {
    public final PuzzleFreeLayout layout;

    public HideOnClickListener(PuzzleFreeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        if (layout.puzzleFreeListener != null) {
            ((PuzzleFreeListenerImpl) layout.puzzleFreeListener)
                    .fragment.binding.bottomPanel.setVisibility(View.GONE);
        }
    }
}
