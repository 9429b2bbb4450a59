/*
 * Deletes a batch of media files and their MediaStore rows through ShareManager.deleteMedia on a
 * worker thread, then posts one path to pendingPaths.
 */
package app.share;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public class DeleteFilesTask implements Runnable {
    public final ShareManager utils;
    public final List paths;
    public final Context context;

    @Override
    public void run() {
        // Returning here on null or empty also keeps paths.get(0) below from failing.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        List pathsList = paths;
        Iterator pathsIterator = pathsList.iterator();
        while (pathsIterator.hasNext()) {
            String filePath = (String) pathsIterator.next();
            utils.deleteMedia(context, filePath);
        }
        utils.pendingPaths.postValue((String) paths.get(0));
    }

    public DeleteFilesTask(ShareManager utils, List paths, Context context) {
        this.utils = utils;
        this.paths = paths;
        this.context = context;
    }
}
