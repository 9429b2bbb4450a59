package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class NotifyBitmapTask implements Runnable {
    public final FilterLayout layout;
    public final Bitmap bitmap;

    public NotifyBitmapTask(FilterLayout filterLayout, Bitmap bitmap) {
        this.layout = filterLayout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        FilterLayout filterLayout = layout;
        Bitmap bitmap = this.bitmap;
        FilterLayout.FilterCallback filterCallback = filterLayout.callback;
        // A missing callback drops the bitmap, but the dialog is still dismissed.
        if (filterCallback != null) {
            filterCallback.onResult(bitmap);
        }
        LoadingDialog loadingDialog = filterLayout.dialog;
        // dismiss is called only on a dialog that exists and is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            filterLayout.dialog.dismiss();
        }
    }
}
