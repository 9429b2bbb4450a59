package app.dialog;

import android.view.View;

import app.editor.puzzle.sticker.ClickTracker;

public final class FeedbackClickListener implements View.OnClickListener {

    public final EvaluateDialog dialog;

    public FeedbackClickListener(EvaluateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EvaluateDialog host = this.dialog;

        // With no target the button does nothing. The dialog is shown by ClickTracker, so its
        // activity is the ClickTracker that set the target.
        if (host.feedbackTarget != null) {
            ClickTracker.openBrowser((ClickTracker) host.activity, "http://www.apphost.example:27016/image/feedback");
        }
    }
}
