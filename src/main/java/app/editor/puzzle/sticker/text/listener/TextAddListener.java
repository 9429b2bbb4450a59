/*
 * Receives the text confirmed in the input dialog and shows it on the free collage fragment's
 * sticker group through showMessage.
 */
package app.editor.puzzle.sticker.text.listener;

import android.widget.TextView;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import editor.ui.input.dialog.TextInputDialog.TextConfirmListener;

public class TextAddListener implements TextConfirmListener {

    /**
     * Its views and stickerGroup must be set by the time a text is confirmed.
     */
    public final PuzzleFreeFragment fragment;

    public TextAddListener(PuzzleFreeFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onTextConfirmed(TextView editText) {
       // Leading and trailing whitespace is dropped, so blank input sets empty text.
       fragment.views.stickerGroup.showMessage(editText.getText().toString().trim());
    }
}
