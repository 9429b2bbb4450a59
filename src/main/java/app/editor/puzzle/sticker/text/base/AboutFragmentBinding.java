/*
 * Takes the text confirmed in a text input dialog, trims leading and trailing whitespace, and
 * writes it into the sticker view supplied at construction.
 */
package app.editor.puzzle.sticker.text.base;

import android.widget.TextView;

import com.rennelia.imagelibrary.view.StickerView;

import editor.ui.input.dialog.TextInputDialog;

public final class AboutFragmentBinding  implements TextInputDialog.TextConfirmListener {
    public final StickerView stickerView;

    public AboutFragmentBinding(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public final void onTextConfirmed(TextView textView) {
        // A null sticker view makes confirmation a no-op instead of a crash.
        if (stickerView != null) {
            stickerView.setText(textView.getText().toString().trim());
        }
    }
}
