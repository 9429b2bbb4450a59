package app.share;

import android.content.Context;

import java.util.List;

import app.dialog.ContentLayoutBinding;
import common.callback.AppConfigCallback;

public final class ShareDialogConfirmListener implements AppConfigCallback {

    public final DrawableGroup utils;
    public final ContentLayoutBinding dialog;
    public final List paths;
    public final Context context;

    @Override
    public final Object invoke(Object v) {
        // The dialog is dismissed before deletion starts on a new thread. The list is kept by
        // reference, so changing it before the task runs changes what is deleted.
        dialog.dismiss();
        (new Thread((new DeleteFilesTask(utils, paths, context)))).start();
        return null;
    }

    public ShareDialogConfirmListener(DrawableGroup utils,
                                      ContentLayoutBinding dialog,
                                      List paths, Context context) {
        this.utils = utils;
        this.dialog = dialog;
        this.paths = paths;
        this.context = context;
    }
}
