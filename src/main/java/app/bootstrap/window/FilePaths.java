/*
 * Returns a directory File for a path, creating missing directories when needed, or null when the
 * path is empty or creation fails.
 */
package app.bootstrap.window;

import android.text.TextUtils;

import java.io.File;

public class FilePaths {
    public static final int ZERO = 0x0000;


    public synchronized static File ensureDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return null;
        } else {
            File directory = new File(dirPath);
            // An existing directory is returned without calling mkdirs.
            return (directory.isDirectory() || directory.mkdirs()) ? directory : null;
        }
    }



}
