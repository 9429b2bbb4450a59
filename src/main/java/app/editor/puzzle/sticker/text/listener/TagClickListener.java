package app.editor.puzzle.sticker.text.listener;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public final class TagClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view that uses this listener.
     */
    public static final TagClickListener INSTANCE = new TagClickListener();

    @Override
    public final void onClick(View it) {
        // Only reads the fragment's tag; the click has no further effect.
        String tag = PuzzleModelFragment.TAG;
    }
}
