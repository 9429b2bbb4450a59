/*
 * Runnable that calls releaseEditor on the PuzzleModelFragment it was built with, so the release
 * can be passed wherever a Runnable is accepted.
 */
package app.editor.puzzle.sticker.text.callback;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public class ConfirmClickListener implements Runnable {

    public final PuzzleModelFragment fragment;

    public ConfirmClickListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.releaseEditor();
    }
}
