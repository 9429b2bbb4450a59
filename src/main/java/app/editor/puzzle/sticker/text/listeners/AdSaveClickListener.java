/*
 * Reacts to a new image path by loading that image at size 720 for the edit fragment's activity,
 * with a RatioWorker as the load callback, then posts an empty string to the application's
 * mattingEvent.
 */
package app.editor.puzzle.sticker.text.listeners;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.editor.puzzle.sticker.PuzzleApplication;
import app.editor.puzzle.sticker.image.ImageUtils;
import app.editor.puzzle.sticker.text.callback.RatioWorker;
import com.dravorio.app.library.ui.edit.EditFragment;

public final class AdSaveClickListener implements Observer {
    public final EditFragment fragment;

    public AdSaveClickListener(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EditFragment editFragment = this.fragment;
        // A non-String value makes this cast throw ClassCastException, while null passes and
        // counts as empty, so nothing loads.
        String path = (String) obj;
        if (!TextUtils.isEmpty(path)) {
            // Load the image at the given path, then clear the shared path
            ImageUtils.load(editFragment.activity, 720, path, new RatioWorker(this));
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.mattingEvent.postValue("");
        }
    }
}
