/*
 * Observes string values for the edit screen and starts an image load for each non-empty value.
 * Loading only begins while the fragment's background panel exists, and the result goes to a
 * DoodleModeListener built around this observer.
 */
package com.beldarex.puzzle.sticker.text.callback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.editor.puzzle.sticker.PuzzleApplication;
import app.editor.puzzle.sticker.image.ImageUtils;
import app.editor.puzzle.sticker.text.listeners.DoodleModeListener;

import com.dravorio.app.library.ui.edit.EditFragment;

public class TextObserver implements Observer {
    public final EditFragment fragment;

    public TextObserver(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The LiveData carries strings here, so any other type would throw a ClassCastException.
        String input = (String) o;
        if (!TextUtils.isEmpty(input)) {
            if (fragment.backgroundPanel != null) {
                ImageUtils.load(fragment.activity,
                        3200, input, new DoodleModeListener(this));
            }
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.backgroundEvent.postValue("");
        }
    }

}
