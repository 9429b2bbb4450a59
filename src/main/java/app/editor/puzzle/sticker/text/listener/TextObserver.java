/*
 * Observes a text value and, when it is non-empty, starts loading an image for it into the model
 * fragment, then posts an empty string to the shared replaceEvent on the application instance.
 */
package app.editor.puzzle.sticker.text.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.editor.puzzle.sticker.image.ImageUtils;
import app.editor.puzzle.sticker.PuzzleApplication;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import java.util.Objects;

public final class TextObserver implements Observer {
    public final PuzzleModelFragment fragment;

    public TextObserver(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        PuzzleModelFragment fragment = this.fragment;
        String text = (String) it;
        Objects.requireNonNull(fragment);
        // TextUtils.isEmpty treats both null and "" as empty, so those values start no load and
        // post nothing.
        if (!TextUtils.isEmpty(text)) {
            ImageUtils.load(fragment.activity, 540, text,
                    new EffectCallbackImpl(fragment));
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.replaceEvent.postValue("");
        }
    }
}
