/*
 * Watches a shared list of image paths. When a non-empty list arrives, it prepares the editor,
 * starts a new thread running EditTypes with that list, and then clears the shared event.
 */
package app.editor.puzzle.sticker.text.base;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import app.editor.puzzle.sticker.PuzzleApplication;

import java.util.ArrayList;

public final class PuzzleImagesObserver implements Observer {
    public final PuzzleModelFragment fragment;

    public PuzzleImagesObserver(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object paths) {
        ArrayList list = (ArrayList) paths;
        // Null and empty lists are ignored, including the null posted below, so clearing the event
        // cannot start a second load.
        if (list != null && list.size() > 0) {
            fragment.initEditor();
            new Thread(new app.editor.puzzle.sticker.text.listener.EditTypes(fragment, list)).start();
            // reset the shared value once it has been taken
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.imageListEvent
                    .postValue(null);
        }
    }
}
