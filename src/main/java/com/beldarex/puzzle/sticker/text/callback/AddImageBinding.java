/*
 * Bridges a doodle layout's result callbacks to an EditFragment. Cancelling clears the fragment's
 * current selection, and confirming hands the produced bitmap to the fragment's onBitmapLoaded.
 */
package com.beldarex.puzzle.sticker.text.callback;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class AddImageBinding implements DoodleViewLayout.DrawableGroup {
    public final EditFragment fragment;

    public AddImageBinding(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.resetSelection();
    }

    @Override
    public void onConfirm(Bitmap output) {
        fragment.onBitmapLoaded(output);
    }
}
