/*
 * Burns the light overlay shown in the preview into the input bitmap at full resolution. The
 * overlay bitmap is scaled from screen size to input pixels, rotated by the preview's angle,
 * cropped to the part that falls on the input, and drawn over it. The result is handed to
 * ResultPoster on the main looper, so run can be called from a worker thread.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ImageLayout;
import com.rennelia.imagelibrary.view.LightLayout;
import imaging.core.bitmap.util.BitmapUtils;

public final class LightProcessTask implements Runnable {
   public final LightLayout layout;

   public LightProcessTask(LightLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void run() {
      LightLayout lightLayout = this.layout;
      RectF imageRect = ImageLayout.viewImageRect(lightLayout.binding.imageView);
      RectF previewRect = ImageLayout.computeScaledRect(lightLayout.binding.previewView.getWidth(), lightLayout.binding.previewView.getHeight(), lightLayout.outputBitmap, ImageView.ScaleType.CENTER_CROP);
      // Screen pixels per overlay pixel, from the centre-cropped rect the preview shows; for
      // example, a 540-wide rect over a 1080-wide bitmap gives 0.5.
      float previewScale = previewRect.width() / (float)lightLayout.outputBitmap.getWidth();
      imageRect.width();
      lightLayout.inputBitmap.getWidth();
      // Input pixels per screen pixel; for example, a 2000-wide input shown 1000 wide gives 2, so
      // 0.5 × 2 maps one overlay pixel to one input pixel before the user's zoom.
      float imageScale = (float)lightLayout.inputBitmap.getWidth() / imageRect.width();
      float scaleDiff = lightLayout.binding.previewView.getScalediff();
      // A zero zoom would shrink the overlay to nothing, so it counts as no extra zoom.
      if (scaleDiff == 0.0F) {
         scaleDiff = 1.0F;
      }

      float angle = lightLayout.binding.previewView.getAngle();
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)lightLayout.binding.previewView.getLayoutParams();
      float leftMargin = (float)params.leftMargin;
      float topMargin = (float)params.topMargin;
      // The copy leaves outputBitmap itself unchanged for the preview.
      Bitmap scaled = BitmapUtils.scale(lightLayout.outputBitmap.copy(Bitmap.Config.ARGB_8888, true), previewScale * scaleDiff * imageScale, true);
      Bitmap rotated = BitmapUtils.rotate(scaled, angle, false);
      // Rotation grows the bounds; half the growth on each side is the offset from the scaled
      // bitmap's corner to the rotated one's.
      float rotateOffsetX = ((float)rotated.getWidth() - (float)scaled.getWidth()) / 2.0F;
      float rotateOffsetY = ((float)rotated.getHeight() - (float)scaled.getHeight()) / 2.0F;
      float originX = (previewRect.width() * scaleDiff - imageRect.width()) / 2.0F;
      float originY = (previewRect.height() * scaleDiff - imageRect.height()) / 2.0F;
      float shiftX = (previewRect.width() - imageRect.width()) / 2.0F + leftMargin;
      float shiftY = (previewRect.height() - imageRect.height()) / 2.0F + topMargin;
      // map the overlay origin from preview coordinates into input bitmap pixels
      float[] origin = new float[]{originX, originY};
      // The order matters: shift into the image rect's frame in screen pixels, then scale to input
      // pixels, then allow for the rotation padding.
      ImageLayout.translatePoints(origin, -shiftX, -shiftY);
      ImageLayout.scalePoints(origin, imageScale);
      ImageLayout.translatePoints(origin, rotateOffsetX, rotateOffsetY);
      int cropX;
      // A negative origin means the overlay starts inside the input, so the crop begins at its
      // first pixel; otherwise the origin is rounded to the nearest pixel.
      if (origin[0] < 0.0F) {
         cropX = 0;
      } else {
         cropX = (int)(origin[0] + 0.5F);
      }

      int cropY;
      if (origin[1] < 0.0F) {
         cropY = 0;
      } else {
         cropY = (int)(origin[1] + 0.5F);
      }

      // visible part of the rotated bitmap, clamped to the input bitmap bounds
      RectF target = new RectF();
      float edge = -origin[0];
      target.left = edge;
      target.right = edge + (float)rotated.getWidth();
      edge = -origin[1];
      target.top = edge;
      target.bottom = edge + (float)rotated.getHeight();
      // Clamping keeps the drawn area, and so the crop size, within the input bitmap.
      if (target.left < 0.0F) {
         target.left = 0.0F;
      }

      if (target.right > (float)lightLayout.inputBitmap.getWidth()) {
         target.right = (float)lightLayout.inputBitmap.getWidth();
      }

      if (target.top < 0.0F) {
         target.top = 0.0F;
      }

      if (target.bottom > (float)lightLayout.inputBitmap.getHeight()) {
         target.bottom = (float)lightLayout.inputBitmap.getHeight();
      }

      Bitmap cropped = BitmapUtils.crop(rotated, cropX, cropY, (int)target.width(), (int)target.height(), true);
      Bitmap base = lightLayout.inputBitmap;
      int left = (int)target.left;
      int top = (int)target.top;
      int right = cropped.getWidth() + left;
      int topEdge = (int)target.top;
      int bottom = cropped.getHeight() + topEdge;
      Bitmap result = BitmapUtils.overlay(base, cropped, new Rect(left, top, right, bottom));
      // Only the temporaries are recycled here; result is passed on.
      if (!scaled.isRecycled()) {
         scaled.recycle();
      }

      if (!cropped.isRecycled()) {
         cropped.recycle();
      }

      (new Handler(Looper.getMainLooper())).post(new ResultPoster(lightLayout, result));
   }
}
