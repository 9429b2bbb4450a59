/*
 * Holds the EditFragment that a color-mixing layout's callback is tied to; no callback method is
 * declared here.
 */
package com.beldarex.puzzle.sticker.text.callback;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.ColorMixingLayout;

public class TextViewBinding implements ColorMixingLayout.ColorMixingCallback {
    public final EditFragment fragment;

    public TextViewBinding(EditFragment fragment) {
        this.fragment = fragment;
    }

}
