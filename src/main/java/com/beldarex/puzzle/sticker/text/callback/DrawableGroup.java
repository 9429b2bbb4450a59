/*
 * Closes the fragment's panel whenever the sticker group reports that no sticker is selected.
 */
package com.beldarex.puzzle.sticker.text.callback;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerGroupLayout;

public final class DrawableGroup implements StickerGroupLayout.OnNoneSelectedListener {
    public final EditFragment fragment;

    public DrawableGroup(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoneSelected() {
        // Passing false hides the panel instead of showing it.
        fragment.togglePanel(false);
    }
}
