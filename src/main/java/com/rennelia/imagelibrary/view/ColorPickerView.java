/*
 * Maps a horizontal touch to a colour on a gradient strip. onSizeChanged builds the strip
 * rectangle and its gradient, and until it has run with a positive width, both onDraw and
 * onTouchEvent do nothing. A touch turns its x into fraction, colorAt interpolates the same stops
 * the gradient uses, and the listener gets the result. Picking never recolours the indicator
 * itself; only setIndicatorColor does.
 */
package com.rennelia.imagelibrary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Horizontal colour strip (white, the hues, black) with a round indicator. Touching or dragging
 * along it picks the colour under the finger and reports it to
 * {@link OnColorPickerChangeListener}; the host colours the indicator with
 * {@link #setIndicatorColor(int)}.
 */
public class ColorPickerView extends View {

    /**
     * The stops are evenly spaced, so each of the eight segments covers one eighth of the strip.
     */
    public static final int[] COLORS = {
            Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA,
            Color.RED, Color.BLACK};

    public final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint indicatorStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays empty until the first onSizeChanged, which is why drawing and touch handling check its
     * width.
     */
    public final RectF stripRect = new RectF();

    /** Position of the indicator along the strip, 0..1. */
    public float fraction = 0f;
    public int indicatorColor = Color.WHITE;
    public OnColorPickerChangeListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorStrokePaint.setStyle(Paint.Style.STROKE);
        indicatorStrokePaint.setColor(Color.WHITE);
        // Two density-independent pixels; onDraw takes this width off the indicator radius so the
        // ring stays inside the view's height.
        indicatorStrokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(indicatorColor);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        indicatorPaint.setColor(color);
        invalidate();
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = h / 2f;
        float stripHeight = h / 3f;
        // The ends are inset by half the height so the indicator circle stays inside the view at
        // fraction 0 or 1. For example, with w = 300, h = 30 and no padding, the strip spans x 15
        // to 285 and y 10 to 20.
        stripRect.set(getPaddingLeft() + radius, (h - stripHeight) / 2f, w - getPaddingRight() - radius, (h + stripHeight) / 2f);
        // Null positions spread COLORS evenly from the left edge to the right edge, matching
        // colorAt's linear stops.
        stripPaint.setShader(new LinearGradient(stripRect.left, 0, stripRect.right, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stripRect.width() <= 0) {
            return;
        }
        float corner = stripRect.height() / 2f;
        canvas.drawRoundRect(stripRect, corner, corner, stripPaint);
        float cx = stripRect.left + fraction * stripRect.width();
        float cy = getHeight() / 2f;
        float radius = getHeight() / 2f - indicatorStrokePaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, indicatorPaint);
        canvas.drawCircle(cx, cy, radius, indicatorStrokePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stripRect.width() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops an enclosing scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a tap picks too
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // For example, x = 150 on a strip from 15 to 285 gives (150 − 15) / 270 = 0.5.
                // Touches past either end clamp to 0 or 1.
                fraction = Math.max(0f, Math.min(1f, (event.getX() - stripRect.left) / stripRect.width()));
                int color = colorAt(fraction);
                if (listener != null) {
                    listener.onColorChanged(this, color);
                }
                invalidate();
                return true;
            default:
                // Other actions, such as cancel, are consumed without changing the colour.
                return true;
        }
    }

    /** The strip's colour at a fraction of its length (linear between the colour stops). */
    public static int colorAt(float fraction) {
        float position = fraction * (COLORS.length - 1);
        // The cap keeps index + 1 in range. For example, fraction 1 gives position 8, index 7 and
        // t = 1, which is black, while fraction 0.5 gives index 4 and t = 0, which is cyan.
        int index = Math.min((int) position, COLORS.length - 2);
        float t = position - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);
    }
}
