/*
 * Sets the given sticker's text to the confirmed dialog text with leading and trailing whitespace
 * trimmed. A null sticker turns confirmation into a no-op.
 */
package app.editor.puzzle.sticker.text.listeners;

import android.widget.TextView;

import com.rennelia.imagelibrary.view.StickerView;

import editor.ui.input.dialog.TextInputDialog;

public final class StickerRecord implements TextInputDialog.TextConfirmListener {

    public final StickerView sticker;

    public StickerRecord(StickerView stickerView) {
        sticker = stickerView;
    }

    @Override
    public final void onTextConfirmed(TextView textView) {
        if (sticker != null) {
            sticker.setText(textView.getText().toString().trim());
        }
    }
}
