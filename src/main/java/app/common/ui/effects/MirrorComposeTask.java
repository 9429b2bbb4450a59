/*
 * Builds a mirrored image from the layout's mirrored and right bitmaps. Both are copied and scaled
 * by the first image's x scale, then cropped using each image's translation. The two crops are
 * drawn side by side for modes 1 to 4, stacked vertically for other non-zero modes, and mode 0
 * reuses sourceBitmap unchanged. When both left offsets are non-positive, the composite is scaled
 * back up by the inverse ratio. The scaled copies are then recycled and the result goes to
 * MirrorBitmapTask on the main thread.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rennelia.imagelibrary.view.MirrorLayout;

public final class MirrorComposeTask implements Runnable{
    public final MirrorLayout layout;

    public MirrorComposeTask(MirrorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        //原图的副本
        Bitmap leftBitmapTemp = layout.mirroredBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Copying into mutable ARGB_8888 bitmaps keeps the layout's own bitmaps untouched by the
        // scaling and recycling below.
        Bitmap rightBitmapTemp = layout.rightBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Only the x component of the scale is read, and it is used for both axes.
        float scaleRatio = layout.firstImage.getScaleForm().x;
        Log.d(MirrorLayout.TAG,"scaleRatio:"+scaleRatio);
        //根据比例缩放原图的副本
        Matrix m = new Matrix();
        // A ratio of 0.5 turns a 1000x800 copy into 500x400.
        m.postScale(scaleRatio, scaleRatio);
        Bitmap leftBitmap = Bitmap.createBitmap(leftBitmapTemp, 0, 0, leftBitmapTemp.getWidth(), leftBitmapTemp.getHeight(), m, true);
        Bitmap rightBitmap = Bitmap.createBitmap(rightBitmapTemp, 0, 0, rightBitmapTemp.getWidth(), rightBitmapTemp.getHeight(), m, true);

        //偏移量
        PointF lp = layout.firstImage.getTransForm();
        // The int cast truncates toward zero, so an offset of -12.7 becomes -12.
        int leftOffsetx = (int) lp.x;
        int leftOffsety = (int) lp.y;
        PointF rp = layout.secondImage.getTransForm();
        int rightOffsetx = (int) rp.x;
        int rightOffsety = (int) rp.y;

        //视图的宽高
        int width = layout.firstImage.getWidth();
        int height = layout.firstImage.getHeight();
        //合成后的bitmap
        Bitmap resultBitmap;
        // In mode 0 no composition happens, but the scaled copies are still built and recycled.
        if (layout.mode == 0) {
            resultBitmap = layout.sourceBitmap;
        } else if (layout.mode == 1 || layout.mode == 2 || layout.mode == 3 || layout.mode == 4) {
            // The canvas holds two view-sized cells side by side, one view high.
            int wWidth = width * 2;
            int wHeight = height;
            {
                //裁剪原点
                int originxl;
                int originyl;

                int originxr;
                int originyr;

                //两张图要贴的坐标
                int left1;
                int top1;
                int left2;
                int top2;

                //裁剪后的图片大小
                int width1;
                int height1;

                //裁剪x
                if (leftOffsetx > 0) {
                    originxl = 0;
                    originxr = 0;
                    width1 = leftBitmap.getWidth();
                } else {
                    // A negative or zero offset crops a view-sized area starting at the offset's
                    // absolute value. Below, the crop is kept inside both scaled bitmaps.
                    originxl = Math.abs(leftOffsetx);
                    originxr = Math.abs(rightOffsetx);
                    width1 = width;
                }

                //裁剪y
                if (leftOffsety > 0) {
                    originyl = 0;
                    originyr = 0;
                    height1 = leftBitmap.getHeight();
                } else {
                    originyl = Math.abs(leftOffsety);
                    originyr = Math.abs(rightOffsety);
                    height1 = height;
                }
                // The clamps keep both crops inside both bitmaps. With width1 600 and bitmap
                // widths 500 and 550, width1 becomes 500, and an origin of 120 is then pulled back
                // to 0 because 500 - 500 = 0.
                width1 = Math.min(width1, Math.min(leftBitmap.getWidth(), rightBitmap.getWidth()));
                height1 = Math.min(height1, Math.min(leftBitmap.getHeight(), rightBitmap.getHeight()));
                originxl = Math.max(0, Math.min(originxl, leftBitmap.getWidth() - width1));
                originxr = Math.max(0, Math.min(originxr, rightBitmap.getWidth() - width1));
                originyl = Math.max(0, Math.min(originyl, leftBitmap.getHeight() - height1));
                originyr = Math.max(0, Math.min(originyr, rightBitmap.getHeight() - height1));
                //裁剪第一张图
                Bitmap newLeft = Bitmap.createBitmap(leftBitmap, originxl, originyl, width1, height1);
                //裁剪第二张图
                Bitmap newRight = Bitmap.createBitmap(rightBitmap, originxr, originyr, width1, height1);
                // The canvas bitmap takes the scaled left bitmap's config.
                Bitmap bitmap1 = Bitmap.createBitmap(wWidth, wHeight, leftBitmap.getConfig());
                Canvas canvas = new Canvas(bitmap1);
                // This centres the crop in its cell: width 600 and width1 500 give 50. The shift
                // floors odd negatives, e.g. -101 >> 1 is -51.
                left1 = (width - width1) >> 1;//第一张图左边
                top1 = (height - height1) >> 1;//第一张图上边
                // The second image is centred in the cell one view width to the right.
                left2 = width + ((width - width1) >> 1);//第二张图左边
                top2 = (height - height1) >> 1;//第二张图上边
                Log.d(MirrorLayout.TAG, "left1:" + left1);
                Log.d(MirrorLayout.TAG, "top1:" + top1);
                Log.d(MirrorLayout.TAG, "left2:" + left2);
                Log.d(MirrorLayout.TAG, "top2:" + top2);
                //绘制bitmap
                canvas.drawBitmap(newLeft, left1, top1, null);
                canvas.drawBitmap(newRight, left2, top2, null);
                //两个方向都按视图大小裁剪时,按比例还原大小
                if (leftOffsetx <= 0 && leftOffsety <= 0) {
                    Matrix m1 = new Matrix();
                    m1.postScale(1f / scaleRatio, 1f / scaleRatio);
                    bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), m1, true);
                }
                resultBitmap = bitmap1;
            }
        } else {
            // The vertical layout uses one view width and two view heights.
            int wWidth = width;
            int wHeight = height * 2;
            {
                //裁剪原点
                int originxl;
                int originyl;
                int originxr;
                int originyr;
                //两张图要贴的坐标
                int left1;
                int top1;
                int left2;
                int top2;

                //裁剪后的图片大小
                int width1;
                int height1;
                //裁剪x
                if (leftOffsetx > 0) {
                    originxl = 0;
                    originxr = 0;
                    width1 = leftBitmap.getWidth();
                } else {
                    originxl = Math.abs(leftOffsetx);
                    originxr = Math.abs(rightOffsetx);
                    width1 = width;
                }
                //裁剪y
                if (leftOffsety > 0) {
                    originyl = 0;
                    originyr = 0;
                    height1 = leftBitmap.getHeight();
                } else {
                    originyl = Math.abs(leftOffsety);
                    originyr = Math.abs(rightOffsety);
                    height1 = height;
                }
                width1 = Math.min(width1, Math.min(leftBitmap.getWidth(), rightBitmap.getWidth()));
                height1 = Math.min(height1, Math.min(leftBitmap.getHeight(), rightBitmap.getHeight()));
                originxl = Math.max(0, Math.min(originxl, leftBitmap.getWidth() - width1));
                originxr = Math.max(0, Math.min(originxr, rightBitmap.getWidth() - width1));
                originyl = Math.max(0, Math.min(originyl, leftBitmap.getHeight() - height1));
                originyr = Math.max(0, Math.min(originyr, rightBitmap.getHeight() - height1));
                //裁剪第一张图
                Bitmap newLeft = Bitmap.createBitmap(leftBitmap, originxl, originyl, width1, height1);
                //裁剪第二张图
                Bitmap newRight = Bitmap.createBitmap(rightBitmap, originxr, originyr, width1, height1);
                Bitmap bitmap1 = Bitmap.createBitmap(wWidth, wHeight, leftBitmap.getConfig());
                Canvas canvas = new Canvas(bitmap1);

                left1 = (width - width1) >> 1;//第一张图左边
                top1 = (height - height1) >> 1;//第一张图上边
                // Both images share the same left edge here.
                left2 = (width - width1) >> 1;//第二张图左边
                // The second image sits in the cell one view height below the first.
                top2 = height + ((height - height1) >> 1);//第二张图上边
                Log.d(MirrorLayout.TAG, "left1:" + left1);
                Log.d(MirrorLayout.TAG, "top1:" + top1);
                Log.d(MirrorLayout.TAG, "left2:" + left2);
                Log.d(MirrorLayout.TAG, "top2:" + top2);
                //绘制bitmap
                canvas.drawBitmap(newLeft, left1, top1, null);
                canvas.drawBitmap(newRight, left2, top2, null);
                //两个方向都按视图大小裁剪时,按比例还原大小
                if (leftOffsetx <= 0 && leftOffsety <= 0) {
                    Matrix m1 = new Matrix();
                    m1.postScale(1f / scaleRatio, 1f / scaleRatio);
                    bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), m1, true);
                }
                resultBitmap = bitmap1;
            }
        }
        //回收缩放后的副本
        leftBitmap.recycle();
        rightBitmap.recycle();
        // The result can be null only in mode 0 with a null sourceBitmap, and then nothing is
        // posted.
        if (resultBitmap != null){
            final MirrorBitmapTask task = new MirrorBitmapTask(layout, resultBitmap);
            // A Handler on the main looper makes MirrorBitmapTask run on the main thread wherever
            // this task itself ran.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(task);
        }
    }
}
