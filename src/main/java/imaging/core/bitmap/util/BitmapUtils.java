package imaging.core.bitmap.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import app.util.ImageLayout;

/**
 * Bitmap operations of the editor panels: scale, rotate, flip and crop (each may recycle its
 * source), overlay one bitmap onto a copy of another, mask by alpha, and crop to what an image
 * view shows.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    private static Bitmap transform(Bitmap source, Matrix matrix, boolean recycle) {
        Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (recycle && result != source && !source.isRecycled()) {
            source.recycle();
        }
        return result;
    }

    /**
     * Scales by factor; a factor of 1 returns a copy so that recycling the source stays safe.
     */
    public static Bitmap scale(Bitmap source, float factor, boolean recycle) {
        if (factor == 1f) {
            Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
            if (recycle && !source.isRecycled()) {
                source.recycle();
            }
            return copy;
        }
        int width = Math.max(1, Math.round(source.getWidth() * factor));
        int height = Math.max(1, Math.round(source.getHeight() * factor));
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        if (recycle && result != source && !source.isRecycled()) {
            source.recycle();
        }
        return result;
    }

    /**
     * Rotates by degrees about the centre; the result is the rotated bounding box.
     */
    public static Bitmap rotate(Bitmap source, float degrees, boolean recycle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees, source.getWidth() / 2f, source.getHeight() / 2f);
        return transform(source, matrix, recycle);
    }

    public static Bitmap flip(Bitmap source, boolean horizontal, boolean vertical, boolean recycle) {
        Matrix matrix = new Matrix();
        matrix.postScale(horizontal ? -1f : 1f, vertical ? -1f : 1f, source.getWidth() / 2f, source.getHeight() / 2f);
        return transform(source, matrix, recycle);
    }

    /**
     * Cuts the given rectangle, clamped to the source.
     */
    public static Bitmap crop(Bitmap source, int x, int y, int width, int height, boolean recycle) {
        x = Math.max(0, Math.min(x, source.getWidth() - 1));
        y = Math.max(0, Math.min(y, source.getHeight() - 1));
        width = Math.max(1, Math.min(width, source.getWidth() - x));
        height = Math.max(1, Math.min(height, source.getHeight() - y));
        Bitmap result = Bitmap.createBitmap(source, x, y, width, height);
        if (recycle && result != source && !source.isRecycled()) {
            source.recycle();
        }
        return result;
    }

    /**
     * A copy of base with top drawn into dst.
     */
    public static Bitmap overlay(Bitmap base, Bitmap top, Rect dst) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(top, null, dst, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * Keeps source only where mask (stretched to the source size) is opaque.
     */
    public static Bitmap applyMask(Bitmap source, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
        return result;
    }

    /**
     * Cuts from source, which stands for the whole image view, the part where the view shows its
     * image.
     */
    public static Bitmap cropToBitmap(Bitmap source, ImageView imageView) {
        RectF shown = ImageLayout.viewImageRect(imageView);
        if (shown.isEmpty() || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return source;
        }
        float sx = (float) source.getWidth() / imageView.getWidth();
        float sy = (float) source.getHeight() / imageView.getHeight();
        return crop(source, (int) (shown.left * sx), (int) (shown.top * sy),
                (int) (shown.width() * sx), (int) (shown.height() * sy), false);
    }
}
