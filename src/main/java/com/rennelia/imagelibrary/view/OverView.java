/*
 * Draws a black overlay across the whole view with a transparent rectangular hole at left, top,
 * right and bottom. The hole is erased inside an offscreen layer, so the CLEAR mode removes only
 * overlay pixels. While right is 0, no overlay is drawn.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class OverView extends View {
    public Paint overlayPaint;
    public Paint clearPaint;
    /**
     * Hole bounds in view pixels, set directly by callers. Changing them does not redraw the view,
     * so invalidate() has to follow.
     */
    public float left;
    public float top;
    public float bottom;
    public float right;

    public OverView(Context context) {
        this(context, null);
    }

    public OverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(Color.BLACK);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        clearPaint.setXfermode(xfermode);
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (right != 0) {
            // The layer confines CLEAR to the overlay; without it, CLEAR would also erase whatever
            // was drawn beneath this view.
            int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                    Canvas.ALL_SAVE_FLAG);
            canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
            canvas.drawRect(left, top, right, bottom, clearPaint);
            canvas.restoreToCount(layerId);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
