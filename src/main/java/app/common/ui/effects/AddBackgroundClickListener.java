/*
 * Handles a click on the add-background layout by showing its loading dialog, then starting
 * background cropping on a new thread with a BackgroundCropRunnable.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class AddBackgroundClickListener implements View.OnClickListener {
    public final AddBackgroundLayout layout;

    public AddBackgroundClickListener(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        AddBackgroundLayout l = layout;
        // The dialog is created on first click and reused by later clicks.
        if (l.loadingDialog == null) {
            l.loadingDialog = new OptionDialog(l.getContext());
        }
        l.loadingDialog.show();
        new Thread(new BackgroundCropRunnable(l)).start();
    }
}
