/*
 * Single-file dialog callback that starts a DeleteTask for one path on a new thread, then
 * dismisses the dialog without waiting for the deletion.
 */
package app.share;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

public final class ShareDialogListener implements Function1 {

    public final ShareManager utils;
    public final Context context;
    public final String path;
    public final MaterialDialog dialog;

    @Override
    public final Object invoke(Object v) {
        // Deletion runs concurrently, and pendingPaths receives the path only when the worker
        // finishes.
        new Thread(new DeleteTask(utils, context, path)).start();
        dialog.dismiss();
        return null;
    }

    public ShareDialogListener(ShareManager utils, Context context, String path,
                               MaterialDialog dialog) {
        this.utils = utils;
        this.context = context;
        this.path = path;
        this.dialog = dialog;
    }
}
