/*
 * Observer that, for each non-empty text value, starts an image load that adds a sticker to the
 * fragment, then posts an empty value to the application's stickerEvent.
 */
package app.editor.puzzle.sticker.text.callback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.editor.puzzle.sticker.PuzzleApplication;
import app.editor.puzzle.sticker.image.ImageUtils;

import com.dravorio.app.library.ui.edit.EditFragment;

public class AddTextCallback implements Observer {

    public final EditFragment fragment;

    public AddTextCallback(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object str) {
        String text = (String) str;
        if (!TextUtils.isEmpty(text)) {
            // The result goes to TextLoadCallback, which reaches the fragment through this
            // instance.
            ImageUtils.load(fragment.activity, 720, text, new TextLoadCallback(this));
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.stickerEvent.postValue("");
        }
    }
}
