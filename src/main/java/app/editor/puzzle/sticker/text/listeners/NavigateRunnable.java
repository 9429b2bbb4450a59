/*
 * Releases the puzzle model fragment's editor and then navigates to destination R.id.q7 with an
 * action-only direction.
 */
package app.editor.puzzle.sticker.text.listeners;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import photocollage.photoeditor.imageeditor.R;

public class NavigateRunnable implements Runnable {

    public final PuzzleModelFragment fragment;

    public NavigateRunnable(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public void run() {
        fragment.releaseEditor();
        // The editor is already released at this point. Any exception from finding the nav
        // controller or navigating is swallowed, so the run ends quietly.
        try {
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.q7));
        } catch (Exception e) {
            // do nothing
        }
    }
}
