/*
 * Observes a shared sticker path and loads the image for each non-empty path into the puzzle model
 * fragment through an ImageLoadCallback that holds both the fragment and that path.
 */
package app.editor.puzzle.sticker.text.listeners;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.editor.puzzle.sticker.PuzzleApplication;
import app.editor.puzzle.sticker.image.ImageUtils;
import app.editor.puzzle.sticker.text.listener.ImageLoadCallback;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public final class EmptyViewBinding implements Observer {

    public final PuzzleModelFragment fragment;

    public EmptyViewBinding(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public final void onChanged(Object value) {
        String path = (String) value;
        // Null and empty values are skipped. This includes the empty string posted back below, so
        // the reset never starts a second load.
        if (!TextUtils.isEmpty(path)) {
            ImageUtils.load(fragment.activity, 540, path, new ImageLoadCallback(fragment, path));
            // Consume the shared value so it is handled only once
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.stickerEvent.postValue("");
        }
    }
}
