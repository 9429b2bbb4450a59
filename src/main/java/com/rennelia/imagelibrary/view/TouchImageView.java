package com.rennelia.imagelibrary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that the user pans with one finger and zooms with two (zoom 1 to 3). At zoom 1 the
 * image fits the view, or covers it when the scale type is CENTER_CROP. Mirror panels keep two of
 * them in step: every touch move reports {@link OnTouchImageViewListener#onMove()}, and the other
 * view copies {@link #getCurrentZoom()} and {@link #getScrollPosition()}.
 */
public class TouchImageView extends AppCompatImageView {

    public static final float MIN_ZOOM = 1f;
    public static final float MAX_ZOOM = 3f;

    public final Matrix imageMatrix = new Matrix();
    public float currentZoom = 1f;
    public OnTouchImageViewListener touchImageViewListener;

    public final ScaleGestureDetector scaleDetector;
    public final PointF lastTouch = new PointF();
    public boolean dragging;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The XML scale type reached setScaleType below during the super constructor.
        super.setScaleType(ScaleType.MATRIX);
        fitImage();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /** Whether zoom 1 covers the view (CENTER_CROP) rather than fitting inside it (no initializer: set during super()). */
    public boolean cropFit;

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        } else {
            cropFit = scaleType == ScaleType.CENTER_CROP;
            fitImage();
        }
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.touchImageViewListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        PointF center = getScrollPosition();
        float zoom = currentZoom;
        fitImage();
        if (zoom != 1f && center != null) {
            setZoom(zoom);
            setScrollPosition(center.x, center.y);
        }
    }

    /** Scale of the image at zoom 1. */
    public float baseScale() {
        Drawable d = getDrawable();
        int vw = getWidth(), vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return 1f;
        }
        float sx = (float) vw / d.getIntrinsicWidth();
        float sy = (float) vh / d.getIntrinsicHeight();
        return cropFit ? Math.max(sx, sy) : Math.min(sx, sy);
    }

    /** Zoom 1, image centred. */
    public void fitImage() {
        if (imageMatrix == null) {
            // Still inside the super constructor.
            return;
        }
        currentZoom = 1f;
        Drawable d = getDrawable();
        imageMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0) {
            float scale = baseScale();
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
                    (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        }
        setImageMatrix(imageMatrix);
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /** Sets the zoom (clamped to 1..3) about the view's centre. */
    public void setZoom(float zoom) {
        float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        zoomBy(target / currentZoom, getWidth() / 2f, getHeight() / 2f);
    }

    public void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, currentZoom * factor));
        factor = target / currentZoom;
        currentZoom = target;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
        setImageMatrix(imageMatrix);
    }

    /**
     * The point of the image at the view's centre, as fractions of the image's width and height
     * (0.5, 0.5 is the image's centre); null without an image.
     */
    public PointF getScrollPosition() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        inverse.mapPoints(point);
        return new PointF(point[0] / d.getIntrinsicWidth(), point[1] / d.getIntrinsicHeight());
    }

    /** Moves the image so that the given fractional point sits at the view's centre, as far as the edges allow. */
    public void setScrollPosition(float focusX, float focusY) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        float[] point = {focusX * d.getIntrinsicWidth(), focusY * d.getIntrinsicHeight()};
        imageMatrix.mapPoints(point);
        imageMatrix.postTranslate(getWidth() / 2f - point[0], getHeight() / 2f - point[1]);
        fixTranslation();
        setImageMatrix(imageMatrix);
    }

    /** The image's current scale on screen (x, y). */
    public PointF getScaleForm() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return new PointF(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
    }

    /** The screen position of the image's top-left corner (x, y). */
    public PointF getTransForm() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    /** A side smaller than the view stays centred; a larger one may not uncover the view's edges. */
    public void fixTranslation() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float imageW = d.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float imageH = d.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float dx = fixOffset(values[Matrix.MTRANS_X], getWidth(), imageW);
        float dy = fixOffset(values[Matrix.MTRANS_Y], getHeight(), imageH);
        imageMatrix.postTranslate(dx, dy);
    }

    static float fixOffset(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - trans;
        }
        float min = viewSize - contentSize;
        if (trans < min) {
            return min - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    fixTranslation();
                    setImageMatrix(imageMatrix);
                }
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on screen goes on dragging from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastTouch.set(event.getX(index), event.getY(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        if (touchImageViewListener != null) {
            touchImageViewListener.onMove();
        }
        return true;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    /**
     * Told after each touch move or zoom of this view (not after changes made in code).
     */
    public interface OnTouchImageViewListener {
        void onMove();
    }
}
