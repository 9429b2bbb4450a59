/*
 * Holds the EditFragment that a light layout's listener events are tied to; no handler is declared
 * here.
 */
package com.beldarex.puzzle.sticker.text.callback;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.LightLayout;

public class DoodleBrush implements LightLayout.LightListener {
    public final EditFragment fragment;

    public DoodleBrush(EditFragment fragment) {
        this.fragment = fragment;
    }
}
