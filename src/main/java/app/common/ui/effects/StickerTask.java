/*
 * Flattens the sticker shown in an AddImageLayout onto the layout's input bitmap: the sticker is
 * scaled to image pixels, rotated, given its alpha and overlaid at the matching rectangle. The
 * result is handed back through a BitmapDeliveryTask on the main thread.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import app.util.ImageLayout;
import imaging.core.bitmap.util.BitmapUtils;
import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.StickerView;

public final class StickerTask implements Runnable {
    public final AddImageClickListener host;

    public StickerTask(AddImageClickListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AddImageLayout layout = host.layout;
        StickerView view = layout.stickerView;
        // Nothing is composed or posted when there is no sticker, its bitmap is recycled, or it
        // cannot be scaled and rotated.
        if (view != null && !view.getImageBitmap().isRecycled()) {
            RectF contentRect = layout.stickerView.getContentRect();
            RectF displayRect = ImageLayout.viewImageRect(layout.binding.imageView);

            // The scale is the product of two ratios: a sticker bitmap 200 px wide drawn 100 px
            // wide gives cropFactor 0.5, and an input 2000 px wide shown 500 px wide gives
            // imageFactor 4, so the sticker becomes 400 image pixels wide.
            float cropFactor = contentRect.width() / layout.stickerView.getImageBitmap().getWidth();
            float imageFactor = layout.inputBitmap.getWidth() / displayRect.width();
            float rotateAngle = layout.stickerView.getRotateAngle();
            Bitmap stickerBitmap = BitmapUtils.scale(layout.stickerView.getImageBitmap(), cropFactor * imageFactor, false);
            // The screen rectangle is scaled by imageFactor alone, then rotated by the bitmap's
            // angle, so the overlay position follows the rotated sticker's bounds.
            RectF displayRectScale = ImageLayout.scaleRect(contentRect, imageFactor);
            Bitmap scaleBitmap = BitmapUtils.rotate(stickerBitmap, rotateAngle, true);
            RectF rotateRect = ImageLayout.rotateRect(displayRectScale, rotateAngle);

            // Bake the sticker's paint alpha into a new bitmap
            int alpha = layout.stickerView.getImagePaintAlpha();
            Bitmap alphaBitmap = null;
            if (scaleBitmap != null) {
                Paint paint = new Paint();
                paint.setAlpha(alpha);
                alphaBitmap = Bitmap.createBitmap(scaleBitmap.getWidth(), scaleBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(alphaBitmap);
                canvas.drawBitmap(scaleBitmap, 0, 0, paint);
                if (alphaBitmap != scaleBitmap) {
                    scaleBitmap.recycle();
                }
            }
            if (alphaBitmap == null) {
                return;
            }
            Bitmap composeBitmap = BitmapUtils.overlay(layout.inputBitmap, alphaBitmap, ImageLayout.toRect(rotateRect));

            // Recycled only once overlay has read it.
            alphaBitmap.recycle();

            // A main-looper handler runs the delivery on the main thread, whichever thread runs
            // this task.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new BitmapDeliveryTask(layout, composeBitmap));
        }
    }
}
