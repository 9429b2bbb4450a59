/*
 * Delivers a finished bitmap to the doodle layout's callback and then closes the layout's loading
 * dialog. The layout and bitmap are fixed at construction, so the runnable can be posted and run
 * later.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public final class DoodleApplyRunnable implements Runnable {

    public final Bitmap bitmap;

    public final DoodleViewLayout doodleLayout;

    @Override // java.lang.Runnable
    public final void run() {
        DoodleViewLayout doodleViewLayout = doodleLayout;
        Bitmap bitmap = this.bitmap;
        // A missing callback skips delivery but still lets the dialog be closed.
        if (doodleViewLayout.callback != null) {
            doodleViewLayout.callback.onConfirm(bitmap);
        }
        // Dismissing only a showing dialog avoids acting on one that was never shown or is already
        // closed.
        if (doodleViewLayout.loadingDialog != null && doodleViewLayout.loadingDialog.isShowing()) {
            doodleViewLayout.loadingDialog.dismiss();
        }
    }

    public DoodleApplyRunnable(DoodleViewLayout doodleViewLayout, Bitmap bitmap) {
        doodleLayout = doodleViewLayout;
        this.bitmap = bitmap;
    }
}
