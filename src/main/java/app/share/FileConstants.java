/*
 * Holds an integer constant for the share code; loading the class reads the platform's file
 * separator.
 */
package app.share;

import java.io.File;

public class FileConstants {
    /**
     * Constant zero, read by ShareManager.deleteMedia.
     */
    public static final int NONE = 0;

    static {
        String separator = File.separator;
        char separatorChar = File.separatorChar;
    }
}
