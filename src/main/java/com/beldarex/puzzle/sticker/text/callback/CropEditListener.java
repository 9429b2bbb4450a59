/*
 * Holds the EditFragment a crop layout reports its yes-or-close events to; no handler is declared
 * here.
 */
package com.beldarex.puzzle.sticker.text.callback;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.CropEditLayout;

public class CropEditListener implements CropEditLayout.OnYesOrCloseListener {
    public final EditFragment fragment;

    public CropEditListener(EditFragment fragment) {
        this.fragment = fragment;
    }

}
