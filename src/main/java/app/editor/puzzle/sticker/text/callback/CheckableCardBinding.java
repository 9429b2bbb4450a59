/*
 * Takes text confirmed in the text input dialog, marks the fragment as edited and shows the
 * trimmed text in the sticker group.
 */
package app.editor.puzzle.sticker.text.callback;

import android.widget.TextView;

import com.dravorio.app.library.ui.edit.EditFragment;

import editor.ui.input.dialog.TextInputDialog;

public class CheckableCardBinding implements TextInputDialog.TextConfirmListener {
    public final EditFragment fragment;

    public CheckableCardBinding(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    @Override // editor.ui.input.dialog.TextInputDialog.TextConfirmListener
    public void onTextConfirmed(TextView textView) {
        this.fragment.hasEdits = true;
        // Trimming drops leading and trailing whitespace, so "  Hi " is shown as "Hi".
        this.fragment.binding.stickerGroup.showMessage(textView.getText().toString().trim());
    }
}
