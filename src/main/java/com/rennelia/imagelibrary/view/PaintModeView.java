/*
 * Previews a brush as a filled circle centred in the view, with diameter strokeWidth and colour
 * strokeColor; each setter stores its value and requests a redraw.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PaintModeView extends View {
    public Paint paint;
    public int  strokeColor;
    /**
     * The value -1 marks an unset width, for which getStokeWidth substitutes the measured height.
     */
    public float strokeWidth = -1;
    public float radius;

    public PaintModeView(Context context) {
        super(context);
        initPaint();
    }

    public PaintModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PaintModeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public int getStokeColor() {
        return strokeColor;
    }

    public float getStokeWidth() {
        // Lazily replaces the -1 marker with the measured height, so a call made before
        // measurement stores 0.
        if (strokeWidth < 0) {
            strokeWidth = getMeasuredHeight();
        }
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // strokeColor starts at 0, fully transparent, and replaces the red from initPaint on every
        // draw.
        paint.setColor(strokeColor);
        radius = strokeWidth / 2;
        // Shifting right by 1 halves the size, so a view 101 pixels wide centres the circle at x
        // 50.
        canvas.drawCircle(getWidth() >> 1, getHeight()>>1, radius, paint);
    }

    public void setPaintStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setPaintStrokeWidth(float brushSize) {
        strokeWidth = brushSize;
        invalidate();
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
    }

}
