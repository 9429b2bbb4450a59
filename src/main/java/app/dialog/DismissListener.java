/*
 * Closes the rating dialog from its cancel icon; dismissAllowingStateLoss still works after the
 * host's state has been saved.
 */
package app.dialog;

import android.view.View;

public final class DismissListener implements View.OnClickListener {

    public final EvaluateDialog dialog;

    public DismissListener(EvaluateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
