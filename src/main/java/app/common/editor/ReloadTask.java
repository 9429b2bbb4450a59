/*
 * Runnable that copies files for a StickerManager, using the manager's folder name and a given
 * path, then sets its reloading flag and reloads its packs.
 */
package app.common.editor;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import app.base.util.file.AssetUtils;

public final class ReloadTask implements Runnable {

    public final StickerManager owner;
    public final Context context;
    public final String path;

    public ReloadTask(StickerManager owner, Context context, String path) {
        this.owner = owner;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void run() {
        StickerManager stickerManager = owner;
        Context context = this.context;
        String path = this.path;
        Objects.requireNonNull(stickerManager);

        // The flag is set only after a copy that did not throw. An IOException skips both the flag
        // and the reload, leaving only a printed trace.
        try {
            AssetUtils.copyAssets(context, stickerManager.folderName, path);
            stickerManager.reloading = true;
            stickerManager.loadPacks(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
