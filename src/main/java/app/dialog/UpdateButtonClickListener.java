package app.dialog;

import android.view.View;

import app.bootstrap.window.CrashCallback;

public final class UpdateButtonClickListener implements View.OnClickListener {

    public final View view;

    public UpdateButtonClickListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the market helper singleton using the content view's context.
        CrashCallback.getInstance().launchMarket(view.getContext());
    }
}
