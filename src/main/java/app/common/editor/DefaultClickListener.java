/*
 * Runnable that copies files for a TemplateManager, using the manager's folder name and a given
 * path, then sets its reloading flag and reloads its templates. The owner, context and path are
 * fixed at construction.
 */
package app.common.editor;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import app.base.util.file.AssetUtils;

public final class DefaultClickListener implements Runnable {

    public final TemplateManager owner;
    public final Context context;
    public final String path;

    public DefaultClickListener(TemplateManager owner, Context context, String path) {
        this.owner = owner;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void run() {
        TemplateManager templateManager = owner;
        Context context = this.context;
        String path = this.path;
        Objects.requireNonNull(templateManager);

        try {
            // An IOException from the copy skips both following steps, so the flag stays unset and
            // no reload happens.
            AssetUtils.copyAssets(context, templateManager.folderName, path);
            templateManager.reloading = true;
            templateManager.loadTemplates(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
