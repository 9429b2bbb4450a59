/*
 * Draws a filled circle whose size comes from the circle_dia attribute, white until setSolidColors
 * changes it, with an optional inner ring in a fixed color. The circle sits at the top-left of the
 * view, centred at half the diameter on both axes, and the default diameter of 0 draws nothing.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rennelia.imagelibrary.R;

public class SolidColorView extends View {

    public float circleDiameter;
    public Paint fillPaint;
    public Paint strokePaint;
    public boolean showStroke;
    public SolidColorView(Context context) {
        this(context,null);
    }

    public SolidColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SolidColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SolidColorView);
        circleDiameter =typedArray.getDimension(R.styleable.SolidColorView_circle_dia,0f);
        typedArray.recycle();
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#FFFF3E5E"));
        // Two density-independent pixels rounded to whole pixels: density 3 gives 6.5, which is
        // cast to 6.
        strokePaint.setStrokeWidth((int) (context.getResources().getDisplayMetrics().density * 2.0f+0.5f));

    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = Math.min(circleDiameter, circleDiameter) / 2f;
        canvas.drawCircle(circleDiameter / 2f, circleDiameter / 2f, radius, fillPaint);
        if(showStroke){
            // Insets the ring by half its stroke width so it stays inside the fill; a diameter of
            // 60 with a stroke of 6 gives radius 27.
            radius=radius-strokePaint.getStrokeWidth()/2f;
            canvas.drawCircle(circleDiameter/2f, circleDiameter/2f, radius, strokePaint);
        }
    }

    public void setIsShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
        invalidate();
    }
    /**
     * Clearing the shader matters because a Paint with a shader draws the shader instead of its
     * color.
     */
    public void setSolidColors(int color){
        fillPaint.setColor(color);
        fillPaint.setShader(null);
        invalidate();
    }
}
