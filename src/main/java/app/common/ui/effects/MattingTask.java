/*
 * Builds the final matting image. It renders the background view into a bitmap of the layout's
 * image size, then scales and rotates the input cut-out from on-screen size to output pixels. It
 * overlays the cut-out at the matching position, recycles the intermediate bitmaps and posts the
 * composite to the main thread through MattingApplyRunnable.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.common.editor.ImageMath;
import imaging.core.bitmap.util.BitmapUtils;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

public final class MattingTask implements Runnable {
    public final MattingStartListener host;

    public MattingTask(MattingStartListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MattingBackgroundLayout layout = host.layout;

        // Render the current background, then overlay the scaled and rotated cut-out on it
        Bitmap bitmap = Bitmap.createBitmap(layout.imageWidth, layout.imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.binding.view.drawContent(canvas);

        RectF contentRect = layout.stickerView.getContentRect();
        // Finds where an image-size bitmap falls when shown CENTER_CROP inside the view.
        RectF scaledRect = ImageMath.computeScaledRect(layout.binding.view.getWidth(), layout.binding.view.getHeight(), bitmap, ImageView.ScaleType.CENTER_CROP);
        // On-screen sticker width per input pixel. For example, a content rect 300 wide over a
        // 600-pixel input gives 0.5.
        float cropFactor = contentRect.width() / layout.inputBitmap.getWidth();
        // Output pixels per view pixel. The larger axis is taken to match center-crop. For
        // example, a 2000-pixel-wide bitmap shown 1000 wide gives 2, so the combined factor in
        // this example is 1.
        float imageFactor = Math.max(bitmap.getWidth() / scaledRect.width(), bitmap.getHeight() / scaledRect.height());
        float factor = cropFactor * imageFactor;
        float rotateAngle = layout.stickerView.getRotateAngle();
        // A mutable copy is scaled, so layout.inputBitmap itself is not handed to scale.
        Bitmap stickerBitmap = BitmapUtils.scale(layout.inputBitmap.copy(Bitmap.Config.ARGB_8888, true), factor, true);
        // Maps the sticker rect from view coordinates into output-bitmap coordinates, using the
        // same imageFactor.
        RectF displayRect = ImageMath.scaleRect(contentRect, imageFactor);
        Bitmap scaleBitmap = BitmapUtils.rotate(stickerBitmap, rotateAngle, true);
        // The placement rect is rotated by the same angle as the bitmap so the two stay aligned.
        RectF rotateRect = ImageMath.rotateRect(displayRect, rotateAngle);

        Bitmap cropBitmap = BitmapUtils.overlay(bitmap, scaleBitmap, ImageMath.toRect(rotateRect));
        // Once the overlay is done, the background and rotated cut-out are recycled; only
        // cropBitmap is kept.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
            scaleBitmap.recycle();
        }

        // The composite is posted to the main looper because MattingApplyRunnable is handed the
        // layout's views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new MattingApplyRunnable(layout, cropBitmap));
    }
}
