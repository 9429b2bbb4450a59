/*
 * Watches a shared image path event. When a non-empty path arrives, it loads that image with size
 * argument 540, passing StickerBitmapHandler as the callback, and then clears the event.
 */
package app.editor.puzzle.sticker.text.base;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import app.editor.puzzle.sticker.PuzzleApplication;
import app.editor.puzzle.sticker.image.ImageUtils;

public final class TextResultObserver implements Observer {
    public final PuzzleFreeFragment fragment;

    public TextResultObserver(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object text) {
        String path = (String) text;
        // Null and empty paths are skipped, so the empty string posted below does not start
        // another load. A non-String value would fail the cast above.
        if (!TextUtils.isEmpty(path)) {
            ImageUtils.load(fragment.activity, 540, path, new app.editor.puzzle.sticker.text.free.StickerBitmapHandler(fragment));
            // reset the shared value once it has been taken
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.imageEvent
                    .postValue("");
        }
    }
}
