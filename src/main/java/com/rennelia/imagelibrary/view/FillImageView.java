/*
 * Paints a full-view background in one of four modes named by currentType: a tiled bitmap, a flat
 * colour or linear gradient, a blurred bitmap, or a plain bitmap cropped to fill. Each setter
 * swaps the stored bitmap through replaceBitmap, sets the mode and calls invalidate, so onDraw
 * hands the canvas to drawContent, which branches on the mode. In blur mode the view keeps its own
 * copy of the incoming bitmap and recycles it when the next setter replaces it.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imaging.core.bitmap.util.BitmapUtils;
import app.util.ImageLayout;
import app.common.ui.effects.BlurBitmapRunnable;
import imaging.core.blur.BackgroundHelper;

public class FillImageView extends View {
    @Nullable
    public Bitmap sourceBitmap;
    /**
     * Set to the bitmap last given to setBlurBackground; replaceBitmap clears it, so a cache hit
     * needs two setBlurBackground calls in a row with the same object.
     */
    public Bitmap lastBlurBitmap;
    public String TYPE_DEFAULT = "default";
    public String TYPE_FILL_BITMAP = "fillBitmap";
    public String TYPE_FILL_COLOR = "fillColor";
    public String TYPE_BLUR = "blur";
    public String currentType = TYPE_DEFAULT;
    /**
     * While false, every draw in blur mode starts a new thread; only setBlurBackground sets it.
     */
    public boolean isBlurCached;

    public int[] gradientColors;
    public Paint paint;
    public Context context;

    /**
     * Only 45 is told apart in drawContent; any other value gives a top-to-bottom gradient.
     */
    public int gradientAngle;

    public FillImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FillImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FillImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    //Background
    public void setGradient(int[] colors, int ori_GRADIENT) {
        replaceBitmap(null);
        gradientAngle = ori_GRADIENT;
        currentType = TYPE_FILL_COLOR;
        gradientColors = colors;
        invalidate();
    }

    public void setBlurBackground(Bitmap b) {
        if (lastBlurBitmap == b) {
            isBlurCached = true;
        } else {
            isBlurCached = false;
            // replaceBitmap runs before currentType becomes blur, so the old bitmap is recycled
            // only if the previous mode was already blur; copying keeps the caller's bitmap out of
            // that recycling.
            replaceBitmap(b.copy(Bitmap.Config.ARGB_8888, true));
        }
        lastBlurBitmap = b;
        currentType = TYPE_BLUR;
        invalidate();
    }

    public void setFillBitmap(Bitmap b) {
        replaceBitmap(b);
        currentType = TYPE_FILL_BITMAP;
        invalidate();
    }

    public void setImageBitmap(Bitmap b) {
        replaceBitmap(b);
        currentType = TYPE_DEFAULT;
        invalidate();
    }

    public void drawContent(Canvas canvas) {
        Shader shader;
        if (TYPE_FILL_BITMAP.equals(currentType)) {
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                Bitmap fillBitmap = null;
                // Canvas width over view width, e.g. 2160 / 1080 = 2 for a canvas twice the view's
                // size; the bitmap is scaled by it so tiles keep their size relative to the
                // canvas.
                float percent = (float) canvas.getWidth() / getWidth();
                if (percent == 0 || percent == 1) {
                    shader = new BitmapShader(sourceBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                } else {
                    fillBitmap = BitmapUtils.scale(sourceBitmap, percent, false);
                    if (fillBitmap != null && !fillBitmap.isRecycled()) {
                        shader = new BitmapShader(fillBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    } else {
                        // bitmap クリアされた
                        return;
                    }
                }
                paint.setShader(shader);
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);

                // The scaled copy lives only for this draw, so it is recycled once the rect is
                // painted; the source bitmap is kept.
                if (fillBitmap != null && !fillBitmap.isRecycled()) {
                    fillBitmap.recycle();
                }
            }
        } else if (TYPE_FILL_COLOR.equals(currentType)) {
            // One colour is drawn flat, since LinearGradient needs at least two colours.
            if (gradientColors.length == 1) {
                canvas.drawColor(gradientColors[0]);
            } else {
                LinearGradient gradient;
                // 45 runs the gradient from the top-left to the bottom-right corner; otherwise it
                // runs down the vertical centre line from top to bottom edge.
                if (gradientAngle == 45) {
                    gradient = new LinearGradient(0, 0, canvas.getWidth(), canvas.getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
                } else {
                    gradient = new LinearGradient(canvas.getWidth() / 2.0f, 0, canvas.getWidth() / 2.0f, canvas.getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
                }
                paint.setShader(gradient);
                canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
            }
        } else if (TYPE_BLUR.equals(currentType) || TYPE_DEFAULT.equals(currentType)) {
            // The thread is given this view and is started again on each draw until isBlurCached
            // is true.
            if (TYPE_BLUR.equals(currentType) && !isBlurCached) {
                BlurBitmapRunnable runnable = new BlurBitmapRunnable(this);
                Thread t = new Thread(runnable);
                t.start();
            }
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                Paint p = new Paint();
                RectF rectF = ImageLayout.computeScaledRect(canvas.getWidth(), canvas.getHeight(), sourceBitmap, ImageView.ScaleType.CENTER_CROP);
                float blur_scale = rectF.width() / (float) sourceBitmap.getWidth();
                // Fills the canvas with the default black paint; under SRC_IN the bitmap then
                // keeps its colour and takes its own alpha times this fill's.
                canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), p);
                Matrix blurMatrix = new Matrix();
                blurMatrix.postScale(blur_scale, blur_scale);
                blurMatrix.postTranslate(rectF.left, rectF.top);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(sourceBitmap, blurMatrix, p);
                p.setXfermode(null);
            }
        }
    }

    public final void init(Context context) {
        this.context = context;
        BackgroundHelper.init(context.getApplicationContext());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public final void replaceBitmap(Bitmap newBitmap) {
        // In blur mode sourceBitmap was set from the copy made in setBlurBackground, so only then
        // is it recycled; bitmaps passed to the other setters are left to the caller.
        if (TYPE_BLUR.equals(currentType) && sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        lastBlurBitmap = null;
        sourceBitmap = newBitmap;
    }
}
