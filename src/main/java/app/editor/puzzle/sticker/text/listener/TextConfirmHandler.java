/*
 * Sends text confirmed in a TextInputDialog to the model fragment's stickerGroup.showMessage,
 * trimmed of surrounding whitespace.
 */
package app.editor.puzzle.sticker.text.listener;

import android.widget.TextView;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import editor.ui.input.dialog.TextInputDialog;

public final class TextConfirmHandler implements TextInputDialog.TextConfirmListener {
    public final PuzzleModelFragment fragment;

    @Override
    public final void onTextConfirmed(TextView textView) {
        // Whitespace-only input becomes "", which is still passed on.
        this.fragment.views.stickerGroup.showMessage(textView.getText().toString().trim());
    }

    public TextConfirmHandler(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }
}
