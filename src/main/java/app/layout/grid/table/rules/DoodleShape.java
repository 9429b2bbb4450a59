/*
 * Mirrors a bubble seek bar's value into a hint label and scales it into the spacing between
 * pieces of the puzzle view.
 */
package app.layout.grid.table.rules;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

import app.editor.puzzle.sticker.text.listener.RatioListener;

/**
 * Shows the seek bar progress and applies it as the puzzle piece padding.
 */
public class DoodleShape extends BubbleSeekBar.OnProgressChangedListener {
    public final PuzzleModelLayout layout;

    public DoodleShape(PuzzleModelLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        layout.binding.hintText.setText(String.valueOf(progress));
        // Padding is 0.4 times the progress, so progress 25 gives 10. The label still updates when
        // no listener is set.
        if (layout.puzzleFreeListener != null) {
            ((RatioListener) layout.puzzleFreeListener).owner.views.puzzleView
                    .setPiecePadding(progress * 0.4f);
        }
    }
}
