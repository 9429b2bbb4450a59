/*
 * Applies the text confirmed in a text input dialog to the edit screen's sticker view, reaching
 * the fragment through an EmptyViewBinding.
 */
package com.beldarex.puzzle.sticker.text.callback;

import android.widget.TextView;

import com.rennelia.imagelibrary.view.StickerView;

import app.editor.puzzle.sticker.text.callback.EmptyViewBinding;
import editor.ui.input.dialog.TextInputDialog;

public final class BoundsRectDrawable implements TextInputDialog.TextConfirmListener {
    public final EmptyViewBinding binding;

    public BoundsRectDrawable(EmptyViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onTextConfirmed(TextView it) {
        // The sticker view may not exist yet, so a confirmation with no sticker view is dropped
        // silently.
        StickerView stickerView = binding.fragment.stickerView;
        if (stickerView != null) {
            // Leading and trailing whitespace is stripped, so "  hi " becomes "hi".
            stickerView.setText(it.getText().toString().trim());
        }
    }
}
