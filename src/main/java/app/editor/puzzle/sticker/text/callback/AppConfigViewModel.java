package app.editor.puzzle.sticker.text.callback;

import com.dravorio.app.library.ui.edit.EditFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * Closes the dialog captured at construction and always returns null. The argument, the clicked
 * dialog, is cast to MaterialDialog but not used.
 */
public final class AppConfigViewModel implements Function1 {
    public final MaterialDialog dialog;

    public AppConfigViewModel(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        MaterialDialog textInputDialog = this.dialog;
        MaterialDialog argument = (MaterialDialog) obj;
        String tag = EditFragment.TAG;
        textInputDialog.dismiss();
        return null;
    }
}
