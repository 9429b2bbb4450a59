/*
 * Shows a loading dialog, then runs the doodle layout's bitmap update on a new thread so the click
 * handler returns at once.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public final class DoodleConfirmListener implements View.OnClickListener {
    public final DoodleViewLayout doodleLayout;

    @Override
    public final void onClick(View view) {
        DoodleViewLayout layout = doodleLayout;

        // The dialog is created on the first click and reused on later clicks.
        if (layout.loadingDialog == null) {
            layout.loadingDialog = new LoadingDialog(layout.getContext());
        }
        layout.loadingDialog.show();

        new Thread(() -> {
            layout.postBitmapUpdate();
        }).start();
    }

    public DoodleConfirmListener(DoodleViewLayout layout) {
        doodleLayout = layout;
    }
}
