package lib.picture.common.tools;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Picker helpers: dp to pixels, and an image mime type guessed from the file extension.
 */
public final class MediaTools {

    private MediaTools() {
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * "/a/b.png" gives "image/png"; a path without a name gives "image/jpeg".
     */
    public static String getImageMimeType(String path) {
        if (!TextUtils.isEmpty(path)) {
            String fileName = new File(path).getName();
            int last = fileName.lastIndexOf('.') + 1;
            if (last > 0 && last < fileName.length()) {
                return "image/" + fileName.substring(last);
            }
        }
        return "image/jpeg";
    }
}
