package app.dialog;

import android.view.View;

import java.util.Objects;

import app.ui.common.BaseDialog;
import app.ui.common.event.DialogActions;

public final class ButtonClickListener implements View.OnClickListener {
    public final EvaluateDialog fragment;

    @Override
    public final void onClick(View v) {
        BaseDialog evaluateDialog = this.fragment;
        Objects.requireNonNull(evaluateDialog);
        // Forwards the first-button press to the dialog's owner; throws if the dialog reference is
        // null.
        DialogActions.getArgumentsSafe().firstButton(evaluateDialog.owner);
    }

    public ButtonClickListener(EvaluateDialog fragment) {
        this.fragment = fragment;
    }
}
