/*
 * Seek bar listener that shows the current value in the model layout's title and passes it
 * unscaled as the corner radian of the puzzle view's pieces.
 */
package app.layout.grid.table.rules;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

import app.editor.puzzle.sticker.text.listener.RatioListener;

public class PieceRadianListener extends BubbleSeekBar.OnProgressChangedListener {

    // Fields
    public final PuzzleModelLayout model;

    // Constructors
    public PieceRadianListener(PuzzleModelLayout model) {
        this.model = model;
    }

    // Methods
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        model.binding.titleText.setText(String.valueOf(progress));
        PuzzleModelLayout.PuzzleFreeListener listener = model.puzzleFreeListener;
        // Without a listener only the label changes; with one, the listener is cast to
        // RatioListener, whose owner holds the puzzle view.
        if (listener != null) {
            ((RatioListener) listener).owner.views.puzzleView
                    .setPieceRadian(progress);
        }
    }

}
