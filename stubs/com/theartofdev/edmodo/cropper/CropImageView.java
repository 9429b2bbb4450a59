// A small working replacement for Android-Image-Cropper's CropImageView (ArthurHub/edmodo; not
// served by any registry), with the members the code calls: it shows a bitmap fitted to the view
// with a crop window over it (3x3 guidelines, the outside dimmed), which is moved by dragging
// inside it and resized by dragging its corners and edges, free or held to a fixed aspect ratio;
// getCroppedImage() cuts the window's part out of the bitmap. A new bitmap or aspect setting
// resets the window to the largest centred one that fits the picture.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Draws the bitmap fitted inside the padding with the crop window over it, and moves or resizes
 * the window in bitmap pixels by mapping touches back through the inverse of the drawing matrix.
 * Unlike the library view, it reads none of the cropper's XML attributes, has no zoom, rotation,
 * flip or oval shape, and shows the guidelines at all times rather than only while the window is
 * touched. It also resets the window to the whole bitmap, or to the largest centred window of the
 * ratio, where the library leaves a padding around its first window.
 */
public class CropImageView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT = 2;
    private static final int TOP = 4;
    private static final int RIGHT = 8;
    private static final int BOTTOM = 16;

    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;

    private final Matrix imageMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0xB0000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xAAFFFFFF);
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(0x77FFFFFF);
        guidelinePaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setStrokeWidth(3 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
    }

    /** Sets the ratio of the crop window's width to its height and holds the window to it. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixAspectRatio = true;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        if (this.fixAspectRatio != fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            resetCropRect();
        }
    }

    /** The part of the bitmap under the crop window, or null without a bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        // The window's pixels are cut straight out of the bitmap, with no rotation, flip or
        // requested output size as the library offers. Rounding and clamping keep at least one
        // pixel on each side, so a window narrower than a pixel still gives a 1x1 image.
        int left = clamp(Math.round(cropRect.left), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(cropRect.top), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round(cropRect.right), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round(cropRect.bottom), top + 1, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            if (fixAspectRatio) {
                float ratio = aspectRatioX / (float) aspectRatioY;
                float cw = Math.min(w, h * ratio);
                float ch = cw / ratio;
                cropRect.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
            } else {
                cropRect.set(0, 0, w, h);
            }
        }
        invalidate();
    }

    private void updateMatrix() {
        imageMatrix.reset();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap != null && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF dst = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight);
            imageMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        imageMatrix.invert(inverseMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(image);
        RectF window = new RectF(cropRect);
        imageMatrix.mapRect(window);
        canvas.drawRect(image.left, image.top, image.right, window.top, dimPaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, dimPaint);
        for (int i = 1; i < 3; i++) {
            float x = window.left + window.width() * i / 3f;
            float y = window.top + window.height() * i / 3f;
            canvas.drawLine(x, window.top, x, window.bottom, guidelinePaint);
            canvas.drawLine(window.left, y, window.right, y, guidelinePaint);
        }
        canvas.drawRect(window, borderPaint);
        float c = Math.min(20 * density, Math.min(window.width(), window.height()) / 2f);
        canvas.drawLine(window.left, window.top, window.left + c, window.top, cornerPaint);
        canvas.drawLine(window.left, window.top, window.left, window.top + c, cornerPaint);
        canvas.drawLine(window.right, window.top, window.right - c, window.top, cornerPaint);
        canvas.drawLine(window.right, window.top, window.right, window.top + c, cornerPaint);
        canvas.drawLine(window.left, window.bottom, window.left + c, window.bottom, cornerPaint);
        canvas.drawLine(window.left, window.bottom, window.left, window.bottom - c, cornerPaint);
        canvas.drawLine(window.right, window.bottom, window.right - c, window.bottom, cornerPaint);
        canvas.drawLine(window.right, window.bottom, window.right, window.bottom - c, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the pointer that started the drag is followed, and the view never zooms in on a
        // small window, where the library zooms in by default.
        if (bitmap == null || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                updateMatrix();
                dragMode = hitTest(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (dragMode != NONE) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != NONE) {
                    float[] from = {lastX, lastY, event.getX(), event.getY()};
                    inverseMatrix.mapPoints(from);
                    drag(from[2] - from[0], from[3] - from[1]);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** Which edges (or the whole window) a touch at this view point takes hold of. */
    private int hitTest(float x, float y) {
        RectF window = new RectF(cropRect);
        imageMatrix.mapRect(window);
        float slop = 24 * density;
        if (x < window.left - slop || x > window.right + slop || y < window.top - slop || y > window.bottom + slop) {
            return NONE;
        }
        int mode = NONE;
        if (Math.abs(x - window.left) <= slop) {
            mode |= LEFT;
        } else if (Math.abs(x - window.right) <= slop) {
            mode |= RIGHT;
        }
        if (Math.abs(y - window.top) <= slop) {
            mode |= TOP;
        } else if (Math.abs(y - window.bottom) <= slop) {
            mode |= BOTTOM;
        }
        if (mode == NONE && window.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    /** Applies a drag of (dx, dy) bitmap pixels to the window, kept inside the bitmap. */
    private void drag(float dx, float dy) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] scale = new float[9];
        imageMatrix.getValues(scale);
        // The smallest window is 48 dp on screen, turned into bitmap pixels by the matrix scale
        // and capped at the bitmap's shorter side; the library's settable minimum and maximum crop
        // sizes are not offered. For example, at density 2 and scale 0.5, minSize is 96 / 0.5 =
        // 192 bitmap pixels.
        float minSize = Math.min(Math.min(w, h), 48 * density / Math.max(scale[Matrix.MSCALE_X], 1e-3f));
        if (dragMode == MOVE) {
            float ox = clamp(dx, -cropRect.left, w - cropRect.right);
            float oy = clamp(dy, -cropRect.top, h - cropRect.bottom);
            cropRect.offset(ox, oy);
            return;
        }
        RectF r = new RectF(cropRect);
        if ((dragMode & LEFT) != 0) {
            r.left = clamp(r.left + dx, 0, r.right - minSize);
        }
        if ((dragMode & RIGHT) != 0) {
            r.right = clamp(r.right + dx, r.left + minSize, w);
        }
        if ((dragMode & TOP) != 0) {
            r.top = clamp(r.top + dy, 0, r.bottom - minSize);
        }
        if ((dragMode & BOTTOM) != 0) {
            r.bottom = clamp(r.bottom + dy, r.top + minSize, h);
        }
        if (fixAspectRatio) {
            r = holdAspect(r, w, h, minSize);
        }
        cropRect.set(r);
    }

    /**
     * Brings the dragged window back to the aspect ratio: a corner keeps the opposite corner in
     * place, an edge keeps the opposite edge and the window's centre line across it.
     */
    private RectF holdAspect(RectF r, float w, float h, float minSize) {
        float ratio = aspectRatioX / (float) aspectRatioY;
        boolean horizontal = (dragMode & (LEFT | RIGHT)) != 0;
        boolean vertical = (dragMode & (TOP | BOTTOM)) != 0;
        float anchorX = (dragMode & LEFT) != 0 ? r.right : (dragMode & RIGHT) != 0 ? r.left : r.centerX();
        float anchorY = (dragMode & TOP) != 0 ? r.bottom : (dragMode & BOTTOM) != 0 ? r.top : r.centerY();
        float maxW = (dragMode & LEFT) != 0 ? anchorX : (dragMode & RIGHT) != 0 ? w - anchorX : 2 * Math.min(anchorX, w - anchorX);
        float maxH = (dragMode & TOP) != 0 ? anchorY : (dragMode & BOTTOM) != 0 ? h - anchorY : 2 * Math.min(anchorY, h - anchorY);
        float newW;
        if (horizontal && vertical) {
            newW = Math.max(r.width(), r.height() * ratio);
        } else if (horizontal) {
            newW = r.width();
        } else {
            newW = r.height() * ratio;
        }
        newW = Math.min(newW, Math.min(maxW, maxH * ratio));
        newW = Math.max(newW, Math.min(minSize * Math.max(ratio, 1f), Math.min(maxW, maxH * ratio)));
        float newH = newW / ratio;
        float left = (dragMode & LEFT) != 0 ? anchorX - newW : (dragMode & RIGHT) != 0 ? anchorX : anchorX - newW / 2f;
        float top = (dragMode & TOP) != 0 ? anchorY - newH : (dragMode & BOTTOM) != 0 ? anchorY : anchorY - newH / 2f;
        return new RectF(left, top, left + newW, top + newH);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
