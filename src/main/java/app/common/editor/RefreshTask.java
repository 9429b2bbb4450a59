/*
 * Runnable that passes its CheckableCardBinding owner's folder name and a path to
 * AssetUtils.copyAssets, then marks the owner refreshed and calls its load with the stored
 * context.
 */
package app.common.editor;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import app.base.util.file.AssetUtils;

public final class RefreshTask implements Runnable {

    public final CheckableCardBinding owner;
    public final Context context;
    public final String path;

    public RefreshTask(CheckableCardBinding owner, Context context, String path) {
        this.owner = owner;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void run() {
        CheckableCardBinding checkableCardBinding = owner;
        Context context = this.context;
        String path = this.path;
        // A null owner throws NullPointerException here, before any copying.
        Objects.requireNonNull(checkableCardBinding);

        try {
            AssetUtils.copyAssets(context, checkableCardBinding.folderName, path);
            checkableCardBinding.refreshed = true;
            checkableCardBinding.load(context);
        } catch (IOException e) {
            // A failed copy only prints the trace: refreshed stays unset and load is not called.
            e.printStackTrace();
        }
    }
}
