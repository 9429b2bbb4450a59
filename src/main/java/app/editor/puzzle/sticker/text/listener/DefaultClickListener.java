package app.editor.puzzle.sticker.text.listener;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public final class DefaultClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance is reused wherever this listener is set.
     */
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public final void onClick(View it) {
        // Only reads the fragment's tag; the click has no further effect.
        String tag = PuzzleFreeFragment.TAG;
    }
}
