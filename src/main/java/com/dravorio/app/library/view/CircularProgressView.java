/*
 * Draws a round progress indicator. setProgress clamps and stores the value, then invalidates the
 * view, and onDraw paints a full faint ring plus an arc sized from that value. Both paints share
 * one stroke width, set once in the constructor, which onDraw also reads to inset the oval.
 */
package com.dravorio.app.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress indicator of the save screen: a faint ring with an arc from the top, clockwise,
 * covering progress/100 of the circle.
 */
public class CircularProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels, for example 12 px on a screen with density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.argb(0x33, 0, 0, 0));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(0xFF, 0x55, 0x77));
    }

    /** Sets the progress, 0 to 100 (values outside are clamped), and redraws. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke, because a stroke is centred on the oval's edge; without this,
        // the outer half would be clipped at the padded bounds.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(oval, ringPaint);
        // The arc starts at -90 degrees, the top of the circle. Progress 25 gives a sweep of 360 *
        // 25 / 100 = 90 degrees, a quarter circle. Passing false draws no lines to the centre.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, arcPaint);
    }
}
