package app.dialog;

import android.view.View;

import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.ClickTracker$1;

public final class FeedbackClickListener implements View.OnClickListener {

    public final EvaluateDialog dialog;

    public FeedbackClickListener(EvaluateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EvaluateDialog host = this.dialog;

        // With no target the button does nothing. A set target must be a ClickTracker$1, or the
        // cast throws.
        if (host.feedbackTarget != null) {
            ClickTracker.openUrl(((ClickTracker$1) host.feedbackTarget).this$0, "http://www.app.example:27016/image/feedback");
        }
    }
}
