/*
 * Acts as the text dialog's confirm callback: it trims leading and trailing whitespace from the
 * confirmed text and sets it on the sticker view held by the listener's fragment.
 */
package app.editor.puzzle.sticker.text.listener;

import android.widget.TextView;

import com.rennelia.imagelibrary.view.StickerView;

import editor.ui.input.dialog.TextInputDialog.TextConfirmListener;

public final class BoundsRectDrawable implements TextConfirmListener {
    public final app.editor.puzzle.sticker.text.free.AddTextListener listener;

    @Override
    public final void onTextConfirmed(TextView editText) {
        StickerView stickerView = this.listener.fragment.stickerView;
        // The sticker view may be null, and then the confirmed text is dropped.
        if (stickerView != null) {
            stickerView.setText(editText.getText().toString().trim());
        }
    }

    public BoundsRectDrawable(app.editor.puzzle.sticker.text.free.AddTextListener inputListener) {
        this.listener = inputListener;
    }
}
