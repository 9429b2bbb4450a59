/*
 * Observes string values, and for each non-empty one starts an image load, with 1080 passed
 * through as given, whose result ImageResultCallback applies to the fragment's background; it then
 * posts an empty string to the application-wide background event.
 */
package app.editor.puzzle.sticker.text.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import app.editor.puzzle.sticker.PuzzleApplication;
import app.editor.puzzle.sticker.image.ImageUtils;

import java.util.Objects;

public final class DoodleModeListener implements Observer {
    public final PuzzleModelFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        PuzzleModelFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Null and empty values are skipped, so no load starts and no event is posted.
        if (!TextUtils.isEmpty(str)) {
            ImageUtils.load(fragment.activity, 1080, str, new ImageResultCallback(fragment));
            ((PuzzleApplication)PuzzleApplication.instance).checkableCardBinding.backgroundEvent.postValue("");
        }
    }

    public DoodleModeListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }
}
