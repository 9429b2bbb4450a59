/*
 * Runs after a background crop finishes: it closes the layout's loading dialog if that dialog is
 * showing, then hands the cropped bitmap to the fragment that owns the layout's background editor.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import app.main.puzzle.editor.edit.support.AddBackgroundListener;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class BackgroundApplyRunnable implements Runnable {

    public final AddBackgroundLayout backgroundLayout;
    public final Bitmap bitmap;

    public BackgroundApplyRunnable(AddBackgroundLayout backgroundLayout, Bitmap bitmap) {
        this.backgroundLayout = backgroundLayout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        AddBackgroundLayout layout = backgroundLayout;
        Bitmap bitmap = this.bitmap;
        if (layout.loadingDialog != null && layout.loadingDialog.isShowing()) {
            layout.loadingDialog.dismiss();
        }
        // The editor is cast to AddBackgroundListener to reach its fragment; with no editor the
        // dialog still closes but the bitmap goes nowhere.
        if (layout.backgroundEditor != null) {
            ((AddBackgroundListener) layout.backgroundEditor).fragment.onBitmapLoaded(bitmap);
        }
    }

}
