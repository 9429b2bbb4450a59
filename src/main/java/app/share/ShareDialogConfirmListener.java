/*
 * Dismisses the dialog, then deletes every listed path on a new thread through DeleteFilesTask, so
 * file and MediaStore work stays off the calling thread.
 */
package app.share;

import android.content.Context;

import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * Implements Kotlin's Function1 so the MaterialDialog library can invoke it as a lambda.
 */
public final class ShareDialogConfirmListener implements Function1 {

    public final ShareManager utils;
    public final MaterialDialog dialog;
    public final List paths;
    public final Context context;

    @Override
    public final Object invoke(Object v) {
        dialog.dismiss();
        (new Thread((new DeleteFilesTask(utils, paths, context)))).start();
        return null;
    }

    public ShareDialogConfirmListener(ShareManager utils,
                                      MaterialDialog dialog,
                                      List paths, Context context) {
        this.utils = utils;
        this.dialog = dialog;
        this.paths = paths;
        this.context = context;
    }
}
