/*
 * Observes a shared string event. A non-empty value is handed to ImageUtils.load together with
 * 3200 and an ActionView bound to this fragment.
 */
package app.editor.puzzle.sticker.text.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.editor.puzzle.sticker.PuzzleApplication;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import java.util.Objects;

public final class Orientation implements Observer {
    public final PuzzleFreeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        PuzzleFreeFragment fragment = this.fragment;
        // The cast requires the observed data to be a String; any other type throws
        // ClassCastException.
        String value = (String) obj;
        Objects.requireNonNull(fragment);
        // Null and empty values are skipped, so the "" posted below does not start another load.
        if (!TextUtils.isEmpty(value)) {
            app.editor.puzzle.sticker.image.ImageUtils.load(fragment.activity, 3200, value, new app.editor.puzzle.sticker.text.base.ActionView(fragment));
            // Reset the shared value once it has been handled
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.backgroundEvent.postValue("");
        }
    }

    public Orientation(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }
}
