package lib.core.util.file;

import android.graphics.Bitmap;

/**
 * Maps an image file extension to the format the file is written in.
 */
public class PathConverter {

    /**
     * Only png is kept as PNG; any other extension, empty or null included, is written as JPEG.
     */
    public static Bitmap.CompressFormat toPath(String extension) {
        if (extension != null && extension.contains("png")) {
            return Bitmap.CompressFormat.PNG;
        }
        return Bitmap.CompressFormat.JPEG;
    }
}
