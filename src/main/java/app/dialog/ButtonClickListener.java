package app.dialog;

import android.view.View;

import java.util.Objects;


public final class ButtonClickListener implements View.OnClickListener {
    public final EvaluateDialog fragment;

    @Override
    public final void onClick(View v) {
        EvaluateDialog evaluateDialog = this.fragment;
        Objects.requireNonNull(evaluateDialog);
        // Forwards the first-button press (rate the app) to the dialog's owner; throws if the dialog
        // reference is null.
        evaluateDialog.feedbackTarget.openBrowser();
    }

    public ButtonClickListener(EvaluateDialog fragment) {
        this.fragment = fragment;
    }
}
