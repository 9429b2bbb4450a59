/*
 * Fits the user's positioned photo into the selected template. It scales the input bitmap to
 * template resolution, rotates it by the zoom view's angle and crops the part that falls inside
 * the item's area. It then draws that part onto a blank template-sized canvas at the item's offset
 * and masks it with the template bitmap. Intermediate bitmaps go to layout.recycleBitmap, and the
 * result is posted to the main thread inside a TemplateBitmapRunnable.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.text.StringUtils;
import app.common.editor.binding.ImageViewerBinding;
import com.example.background.model.LoadConfigRunnable;
import app.util.ImageLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;
import com.rennelia.imagelibrary.view.TemplateLayout;
import imaging.core.bitmap.util.BitmapUtils;

public final class TemplateRenderTask implements Runnable {
   public final TemplateLayout templateLayout;

   public TemplateRenderTask(TemplateLayout templateLayout) {
      this.templateLayout = templateLayout;
   }

   @Override
   public final void run() {
      TemplateLayout layout = this.templateLayout;
      LoadConfigRunnable item = layout.selectedItem;
      Bitmap templateBitmap = layout.selectedBitmap;
      ImageViewerBinding binding = layout.binding;
      ImageView imageView = binding.imageView;
      Bitmap inputBitmap = layout.inputBitmap;
      RotateZoomImageView zoomView = binding.zoomView;
      RectF zoomRect = ImageLayout.viewImageRect(zoomView);
      RectF imageRect = ImageLayout.viewImageRect(imageView);
      // viewScale is displayed pixels per template pixel. A displayed width of 0 gives 0, which is
      // replaced by 1.
      float viewScale = imageRect.width() / templateBitmap.getWidth();
      float zoom = 1.0F;
      if (viewScale == 0.0F) {
         viewScale = 1.0F;
      }

      float inputScale = zoomRect.width() / inputBitmap.getWidth();
      float scalediff = zoomView.getScalediff();
      // A scalediff of 0 counts as no extra zoom, so the factor stays 1.
      if (scalediff != 0.0F) {
         zoom = scalediff;
      }

      float angle = zoomView.getAngle();
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) zoomView.getLayoutParams();
      int topMargin = params.topMargin;
      int leftMargin = params.leftMargin;
      float bitmapScale = templateBitmap.getWidth() / imageRect.width();
      // The factor chains three steps: screen pixels per input pixel, template pixels per screen
      // pixel, then the zoom. Example: an input 1000 px wide shown 500 px wide, in a template 2000
      // px wide shown 1000 px wide, with zoom 1.5, gives 0.5 × 2 × 1.5 = 1.5.
      Bitmap scaledBitmap = BitmapUtils.scale(inputBitmap, inputScale * templateBitmap.getWidth() / imageRect.width() * zoom, false);
      Bitmap rotatedBitmap = BitmapUtils.rotate(scaledBitmap, angle, false);
      // Rotation grows the bitmap, and half the growth per side shifts the scaled image back to
      // its place. These are integer divisions, so an odd growth loses half a pixel.
      float offsetX = (rotatedBitmap.getWidth() - scaledBitmap.getWidth()) / 2;
      float offsetY = (rotatedBitmap.getHeight() - scaledBitmap.getHeight()) / 2;

      float zoomWidth = zoomRect.width() * zoom;
      float startX = StringUtils.computeOffset(item.width, viewScale, zoomWidth, 2.0F);
      float zoomHeight = zoomRect.height() * zoom;
      float[] points = {startX, StringUtils.computeOffset(item.height, viewScale, zoomHeight, 2.0F)};
      // map the position from view coordinates into template bitmap coordinates
      ImageLayout.translatePoints(points, -leftMargin, -topMargin);
      ImageLayout.scalePoints(points, bitmapScale);
      ImageLayout.translatePoints(points, offsetX, offsetY);
      // Negative positions clamp to 0, and the others round to the nearest pixel.
      int cropX = points[0] < 0.0F ? 0 : (int) (points[0] + 0.5F);
      int cropY = points[1] < 0.0F ? 0 : (int) (points[1] + 0.5F);

      // The rotated bitmap is placed at minus the mapped point. It is then clipped to
      // 0..item.width and 0..item.height, which gives the crop size.
      RectF visibleRect = new RectF();
      visibleRect.right = (visibleRect.left = -points[0]) + rotatedBitmap.getWidth();
      float bottom = visibleRect.bottom = (visibleRect.top = -points[1]) + rotatedBitmap.getHeight();
      if (visibleRect.left < 0.0F) {
         visibleRect.left = 0.0F;
      }

      float right = visibleRect.right;
      float maxWidth = item.width;
      if (right > maxWidth) {
         visibleRect.right = maxWidth;
      }

      if (visibleRect.top < 0.0F) {
         visibleRect.top = 0.0F;
      }

      float maxHeight = item.height;
      if (bottom > maxHeight) {
         visibleRect.bottom = maxHeight;
      }

      Bitmap croppedBitmap = BitmapUtils.crop(rotatedBitmap, cropX, cropY, (int) visibleRect.width(), (int) visibleRect.height(), true);
      Bitmap canvasBitmap = Bitmap.createBitmap(templateBitmap.getWidth(), templateBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      int itemX = item.offsetX;
      // Adding the item offsets puts the crop at the item's place inside the template-sized
      // canvas; top and bottomStart hold the same value.
      int left = (int) visibleRect.left + itemX;
      int top = item.offsetY + (int) visibleRect.top;
      int rectRight = croppedBitmap.getWidth() + left;
      int bottomStart = item.offsetY + (int) visibleRect.top;
      int rectBottom = croppedBitmap.getHeight() + bottomStart;
      Bitmap overlaidBitmap = BitmapUtils.overlay(canvasBitmap, croppedBitmap, new Rect(left, top, rectRight, rectBottom));
      Bitmap resultBitmap = BitmapUtils.applyMask(overlaidBitmap, templateBitmap);
      // Every intermediate bitmap is handed to the layout here; only resultBitmap is kept.
      layout.recycleBitmap(croppedBitmap);
      layout.recycleBitmap(canvasBitmap);
      layout.recycleBitmap(scaledBitmap);
      layout.recycleBitmap(rotatedBitmap);
      layout.recycleBitmap(overlaidBitmap);
      // A Handler on the main looper moves handling of the result onto the UI thread.
      Looper mainLooper = Looper.getMainLooper();
      (new Handler(mainLooper)).post(new TemplateBitmapRunnable(layout, resultBitmap));
   }
}
