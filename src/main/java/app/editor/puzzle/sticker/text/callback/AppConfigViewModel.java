package app.editor.puzzle.sticker.text.callback;

import com.dravorio.app.library.ui.edit.EditFragment;

import editor.ui.input.dialog.TextInputDialog;
import support.function.base.SingleArgFunction;

/**
 * Closes the dialog captured at construction and always returns null. The argument is cast to
 * TextInputDialog but not used.
 */
public final class AppConfigViewModel implements SingleArgFunction {
    public final TextInputDialog dialog;

    public AppConfigViewModel(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        TextInputDialog textInputDialog = this.dialog;
        TextInputDialog argument = (TextInputDialog) obj;
        String tag = EditFragment.TAG;
        textInputDialog.dismiss();
        return null;
    }
}
