package app.base.util.file;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies bundled asset folders into the app's files.
 */
public class AssetUtils {

    /**
     * Copies the asset folder {@code assetDir}, with its sub-folders, into the folder
     * {@code destPath}, creating it when missing; files already there are overwritten.
     */
    public static void copyAssets(Context context, String assetDir, String destPath) throws IOException {
        AssetManager assets = context.getAssets();
        String[] names = assets.list(assetDir);
        File dest = new File(destPath);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + destPath);
        }
        if (names == null) {
            return;
        }
        for (String name : names) {
            String assetPath = assetDir + "/" + name;
            String[] children = assets.list(assetPath);
            File target = new File(dest, name);
            if (children != null && children.length > 0) {
                copyAssets(context, assetPath, target.getPath());
            } else {
                // Some asset managers (Robolectric's) list a folder's whole subtree ("01/a.png"):
                // the file's own folder is made first.
                target.getParentFile().mkdirs();
                try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
