/*
 * Blurs bitmaps through one shared instance from getInstance. The pixels are copied out, blurred
 * with horizontal and vertical running-sum passes, then written back. init only records a context
 * in a static field.
 */
package imaging.core.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs background bitmaps in place (a box blur run three times, close to a Gaussian).
 */
public class BackgroundHelper {

    private static final BackgroundHelper INSTANCE = new BackgroundHelper();

    public static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            // Falls back to the given context when there is no application context.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static BackgroundHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Blurs a mutable bitmap in place with the given radius in pixels; an immutable or recycled
     * bitmap is left as it is.
     */
    public void blur(Bitmap bitmap, int radius) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || radius < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Rows go from pixels into tmp, then columns go from tmp back into pixels. After three
        // passes the result is in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    // One running-sum pass along rows (horizontal) or columns, clamping at the edges.
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            // Primes the sums with a window centred on index 0. Out-of-range indices clamp to the
            // first pixel: for r = 2, indices -2, -1 and 0 all read pixel 0.
            for (int i = -r; i <= r; i++) {
                int c = src[index(line, clamp(i, len), w, horizontal)];
                a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each channel sum is at most 255 × div, so each average fits in 8 bits.
                dst[index(line, i, w, horizontal)] = (int) ((a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div));
                // Slides the window one step: it drops the pixel at i - r and adds the one at i +
                // r + 1, both clamped.
                int out = src[index(line, clamp(i - r, len), w, horizontal)];
                int in = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    /**
     * Edge pixels repeat past the ends.
     */
    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
