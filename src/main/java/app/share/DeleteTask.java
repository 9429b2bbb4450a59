/*
 * Deletes one media file and its MediaStore row on a worker thread, then posts that same path to
 * the manager's pendingPaths.
 */
package app.share;

import android.content.Context;

public class DeleteTask implements Runnable {
    public final ShareManager utils;
    public final Context context;
    public final String path;

    @Override
    public void run() {
        utils.deleteMedia(context, path);
        utils.pendingPaths.postValue(path);
    }

    public DeleteTask(ShareManager utils, Context context, String path) {
        this.utils = utils;
        this.context = context;
        this.path = path;
    }
}
