package imagekit.core.base.util;

import android.graphics.Bitmap;

/**
 * Bitmap helper of the cut-out result step.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * A mutable ARGB_8888 copy (with alpha, so the cut-out's cleared parts stay transparent) that
     * the background step owns; the caller's bitmap is left as it is.
     */
    public static Bitmap createBackgroundBitmap(Bitmap bitmap) {
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        copy.setHasAlpha(true);
        return copy;
    }
}
