/*
 * Builds a masked background composite for the effects layout and hands it to the main thread. It
 * sizes thirdBitmap to the content view's scale, rotates it by the view's angle, and works out
 * which part lands on firstBitmap from the view's margins and the fitted rectangles. It then
 * overlays that part onto firstBitmap, masks the result with secondBitmap and posts it in an
 * EffectsApplyTask. It reads view sizes and layout params and allocates several bitmaps, releasing
 * the intermediates before posting.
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
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;
import imaging.core.bitmap.util.BitmapUtils;

public final class BackgroundBlurTask implements Runnable {
    public final EffectsBackgroundLayout layout;

    public BackgroundBlurTask(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        RectF imageRect = ImageLayout.viewImageRect(layout.binding.imageView);
        RectF scaledRectBg = ImageLayout.computeScaledRect(layout.binding.contentView.getWidth(),
                layout.binding.contentView.getHeight(),
                layout.thirdBitmap,
                ImageView.ScaleType.CENTER_CROP);
        // realScaleBG is the ratio between the CENTER_CROP-fitted background and its own pixels,
        // and rw is the ratio from view pixels to firstBitmap pixels. For example, a 2000 px wide
        // firstBitmap shown 1000 px wide gives rw = 2.
        float realScaleBG = scaledRectBg.width() / layout.thirdBitmap.getWidth();
        float rw = layout.firstBitmap.getWidth() / imageRect.width();

        // A scale difference of 0 is treated as no zoom, so the combined scale factor never
        // collapses to zero.
        float scalePre = layout.binding.contentView.getScalediff();
        if (scalePre == 0f) {
            scalePre = 1f;
        }
        float rotatePre = layout.binding.contentView.getAngle();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.binding.contentView.getLayoutParams();
        float diffXPre = params.leftMargin;
        float diffYPre = params.topMargin;

        // Bring the background copy to the output resolution, then rotate it like the content view
        Bitmap tmpScale = BitmapUtils.scale(layout.thirdBitmap.copy(Bitmap.Config.ARGB_8888, true),
                realScaleBG * scalePre * rw,
                true);
        // Rotation enlarges the bounding box, so the rotated bitmap is larger than tmpScale for
        // angles that are not multiples of 90.
        Bitmap tmpRotate = BitmapUtils.rotate(tmpScale, rotatePre, false);

        // offsetXA and offsetYA are half the growth from rotation, the padding that re-centres the
        // rotated copy. For example, a width going from 100 to 141 gives 20.5.
        float offsetXA = (tmpRotate.getWidth() - tmpScale.getWidth()) / 2f;
        float offsetYA = (tmpRotate.getHeight() - tmpScale.getHeight()) / 2f;

        // offsetX is how far the zoomed background overhangs the image rectangle on each side, in
        // view pixels, and cx is the same overhang at zoom 1.
        float offsetX = (scaledRectBg.width() * scalePre - imageRect.width()) / 2f;
        float offsetY = (scaledRectBg.height() * scalePre - imageRect.height()) / 2f;

        float cx = (scaledRectBg.width() - imageRect.width()) / 2f;
        float cy = (scaledRectBg.height() - imageRect.height()) / 2f;

        // The point helpers work on the array in place
        float[] point = new float[]{offsetX, offsetY};
        // After these steps the point equals ((offsetX - cx - margin) * rw + padding). For
        // example, with a 1200 px fitted width, a 1000 px image, scalePre 1.5, no margin and rw 1,
        // this gives 400 - 100 = 300 before padding.
        ImageLayout.translatePoints(point, -cx - diffXPre, -cy - diffYPre);
        ImageLayout.scalePoints(point, rw);
        ImageLayout.translatePoints(point, offsetXA, offsetYA);

        // A negative value clamps to 0, and a positive one rounds half up through +0.5 and the int
        // cast; the result is the crop origin inside the rotated bitmap.
        offsetX = point[0] < 0 ? 0 : point[0] + 0.5f;
        offsetX = (int) offsetX;
        offsetY = point[1] < 0 ? 0 : point[1] + 0.5f;
        offsetY = (int) offsetY;

        // The rectangle places the rotated bitmap in firstBitmap coordinates starting at -point,
        // then is clipped to firstBitmap's bounds. A positive point therefore crops into
        // tmpRotate, and a negative point shifts where it is drawn.
        RectF cropRectF = new RectF();
        cropRectF.left = -point[0];
        cropRectF.right = cropRectF.left + tmpRotate.getWidth();
        cropRectF.top = -point[1];
        cropRectF.bottom = cropRectF.top + tmpRotate.getHeight();

        if (cropRectF.left < 0) {
            cropRectF.left = 0f;
        }
        if (cropRectF.right > layout.firstBitmap.getWidth()) {
            cropRectF.right = layout.firstBitmap.getWidth();
        }
        if (cropRectF.top < 0) {
            cropRectF.top = 0f;
        }
        if (cropRectF.bottom > layout.firstBitmap.getHeight()) {
            cropRectF.bottom = layout.firstBitmap.getHeight();
        }
        tmpRotate = BitmapUtils.crop(tmpRotate,
                (int) offsetX,
                (int) offsetY,
                (int) cropRectF.width(),
                (int) cropRectF.height(),
                true);

        // The destination keeps the clipped top-left and takes its size from the cropped bitmap.
        Bitmap overlay1 = BitmapUtils.overlay(layout.firstBitmap,
                tmpRotate,
                new Rect((int) cropRectF.left,
                        (int) cropRectF.top,
                        (int) cropRectF.left + tmpRotate.getWidth(),
                        (int) cropRectF.top + tmpRotate.getHeight()));
        Bitmap alpha = BitmapUtils.applyMask(overlay1, layout.secondBitmap);
        // The isRecycled checks stop a bitmap from being recycled twice; alpha is kept because it
        // is posted.
        if (!tmpScale.isRecycled())
            tmpScale.recycle();
        if (!tmpRotate.isRecycled())
            tmpRotate.recycle();
        if (overlay1 != null && !overlay1.isRecycled())
            overlay1.recycle();

        // The result is posted to the main looper, so EffectsApplyTask runs on the UI thread.
        new Handler(Looper.getMainLooper()).post(
                new EffectsApplyTask(layout, alpha));
    }
}
