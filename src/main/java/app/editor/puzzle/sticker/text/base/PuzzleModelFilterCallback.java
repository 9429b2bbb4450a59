/*
 * Receives the outcome of a filter layout for the model fragment. A result bitmap replaces the
 * current puzzle image, and both the cancel and result paths then clear the selection state.
 */
package app.editor.puzzle.sticker.text.base;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.FilterLayout;

public class PuzzleModelFilterCallback implements FilterLayout.FilterCallback {
    public final PuzzleModelFragment fragment;

    public PuzzleModelFilterCallback(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.cancelSelectStatus2();
    }

    @Override
    public void onResult(Bitmap bitmap) {
        final String id = "";
        fragment.views.puzzleView.setImage(bitmap, id);
        fragment.cancelSelectStatus2();
    }
}
