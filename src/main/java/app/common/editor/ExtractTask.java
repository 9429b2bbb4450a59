/*
 * Runnable that ResourceManager starts on a worker thread after a load finds no backgrounds. It
 * passes the manager's folder name and the target folder path to AssetUtils.copyAssets, then loads
 * the entries again.
 */
package app.common.editor;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import app.base.util.file.AssetUtils;

public final class ExtractTask implements Runnable {

    public final ResourceManager owner;
    public final Context context;
    public final String path;

    public ExtractTask(ResourceManager owner, Context context, String path) {
        this.owner = owner;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void run() {
        ResourceManager resourceManager = owner;
        Context context = this.context;
        String path = this.path;
        Objects.requireNonNull(resourceManager);
        try {
            AssetUtils.copyAssets(context, resourceManager.folderName, path);
            // The flag must be set first: a reload that still finds nothing then returns instead
            // of starting another ExtractTask, which would repeat endlessly.
            resourceManager.reloading = true;
            resourceManager.loadEntries(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
