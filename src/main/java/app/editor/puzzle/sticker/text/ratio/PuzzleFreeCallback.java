/*
 * Holds the PuzzleFreeFragment passed to its constructor, as a PuzzleFreeLayout listener that can
 * reach that fragment's state.
 */
package app.editor.puzzle.sticker.text.ratio;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

public class PuzzleFreeCallback implements PuzzleFreeLayout.PuzzleFreeListener {
    public final PuzzleFreeFragment fragment;
    public PuzzleFreeCallback(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }
}
