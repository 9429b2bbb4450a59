/*
 * Applies the text confirmed in the input dialog to the fragment's current sticker view, reaching
 * the fragment through the holder listener.
 */
package app.editor.puzzle.sticker.text.listener;

import android.widget.TextView;

import com.rennelia.imagelibrary.view.StickerView;

import app.editor.puzzle.sticker.text.listeners.PuzzleModelAddTextListener;

import editor.ui.input.dialog.TextInputDialog;

public final class AddTextConfirmListener implements TextInputDialog.TextConfirmListener {
    public final PuzzleModelAddTextListener holder;

    public AddTextConfirmListener(PuzzleModelAddTextListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onTextConfirmed(TextView content) {
        StickerView sticker = this.holder.fragment.stickerView;
        // With no current sticker the confirmed text is dropped; otherwise surrounding whitespace
        // is trimmed, so "  hi " becomes "hi".
        if (sticker != null) {
            sticker.setText(content.getText().toString().trim());
        }
    }
}
