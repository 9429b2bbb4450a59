/*
 * Draws a seek bar and turns horizontal touches into a progress between the min and max fields,
 * reporting to an OnProgressChangedListener. The constructor runs adjustConfig to put the range in
 * order and updateMeasurements to place the track ends, and onSizeChanged repeats the latter once
 * the width is known. onDraw and the touch code both convert between progress and x through those
 * track ends, using thumbX and progressAt. A drag runs ACTION_DOWN, then moveTo on each move, then
 * the up callbacks, and the dragging flag it sets makes onDraw enlarge the thumb and show the
 * bubble.
 */
package com.rennelia.imagelibrary.view.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.common.ui.effects.bubble.DeviceUtils;
import app.common.ui.effects.bubble.Orientation;

/**
 * Seek bar with a round thumb and, while it is dragged, a bubble over the thumb showing the
 * progress. Its settings are the public fields that {@link Orientation} (the config builder) copies
 * in, named as that builder names them:
 * floatValue1..3 = min, max, progress;
 * intValue1..17 = track size, second track size, thumb radius, thumb radius on dragging, track
 * colour, second track colour, thumb colour, section count, section text size, section text colour,
 * section text position, section text interval, thumb text size, thumb text colour, bubble colour,
 * bubble text size, bubble text colour;
 * boolValue1..12 = float type, show section mark, auto adjust section mark, show section text,
 * show thumb text, show progress in float, touch to seek, seek step section, seek by section,
 * always show bubble, hide bubble, rtl;
 * longValue1..2 = animation duration, always-show-bubble delay.
 */
public class BubbleSeekBar extends View {

    /**
     * adjustConfig keeps min below max and clamps progress; setProgress clamps too, but a direct
     * write to these fields bypasses both.
     */
    public float floatValue1 = 0f;
    public float floatValue2 = 100f;
    public float floatValue3 = 0f;

    /**
     * Sizes are in pixels. adjustConfig raises intValue2 to at least intValue1, and intValue4 to
     * at least intValue3.
     */
    public int intValue1 = DeviceUtils.dipToPx(2);
    public int intValue2 = DeviceUtils.dipToPx(2);
    public int intValue3 = DeviceUtils.dipToPx(8);
    public int intValue4 = DeviceUtils.dipToPx(10);
    public int intValue5 = Color.parseColor("#FF5C5C5C");
    public int intValue6 = Color.parseColor("#FFFF3E5E");
    public int intValue7 = Color.WHITE;
    public int intValue8 = 10;
    public int intValue9 = DeviceUtils.spToPx(14);
    public int intValue10 = Color.GRAY;
    public int intValue11 = 0;
    public int intValue12 = 1;
    public int intValue13 = DeviceUtils.spToPx(14);
    public int intValue14 = Color.WHITE;
    public int intValue15 = Color.parseColor("#FFFF3E5E");
    public int intValue16 = DeviceUtils.spToPx(14);
    public int intValue17 = Color.WHITE;

    public boolean boolValue1;
    public boolean boolValue2;
    public boolean boolValue3;
    public boolean boolValue4;
    public boolean boolValue5;
    public boolean boolValue6;
    /**
     * When true, a touch anywhere on the bar starts a drag; when false, only a touch near the
     * thumb does.
     */
    public boolean boolValue7 = true;
    public boolean boolValue8;
    public boolean boolValue9;
    public boolean boolValue10;
    public boolean boolValue11;
    public boolean boolValue12;

    public long longValue1 = 200;
    public long longValue2;

    /**
     * May be null; every call site checks before calling it.
     */
    public OnProgressChangedListener progressListener;
    /**
     * State saved by onSaveInstanceState; cleared when a new configuration is applied.
     */
    public Bundle cachedState;

    /**
     * Shared by every shape onDraw paints, so onDraw sets the style and colour again before each
     * shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubbleRect = new RectF();
    /**
     * Pixel x of the track ends, each inset from its padded edge by the dragging thumb radius
     * intValue4; set by updateMeasurements.
     */
    private float trackLeft;
    private float trackRight;
    /**
     * Set by an accepted ACTION_DOWN and cleared on UP or CANCEL; onDraw reads it for the thumb
     * radius and the bubble.
     */
    private boolean dragging;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At construction the width is still 0, so trackRight equals trackLeft until onSizeChanged
        // measures again.
        adjustConfig();
        updateMeasurements();
    }

    /**
     * Callbacks of the bar. Every method has an empty body, so a listener overrides only those it
     * needs.
     */
    public abstract static class OnProgressChangedListener {

        /**
         * Called by setProgress with fromUser false, and by moveTo with fromUser true, but from
         * moveTo only when the value actually changed.
         */
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        /**
         * A drag has started on the bar.
         */
        public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
        }

        /**
         * The finger left the bar.
         */
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        /**
         * The progress has settled (after a drag, or after it was set in code).
         */
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }

    /**
     * The same callbacks under the names the add-image alpha slider uses: start of a drag, finger
     * up, and the settled progress.
     */
    public abstract static class OnProgressListener extends OnProgressChangedListener {

        public void onProgressStart(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        public void onProgressRelease(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        public void onProgressFinish(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
            // onStartTrackingTouch carries no float, so the float is read from the bar; moveTo has
            // not run yet, so it is the progress from before the touch.
            onProgressStart(bubbleSeekBar, progress, bubbleSeekBar.getProgressFloat(), fromUser);
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            onProgressRelease(bubbleSeekBar, progress, progressFloat);
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            // The float progress is dropped here, because onProgressFinish takes only the rounded
            // value.
            onProgressFinish(bubbleSeekBar, progress, fromUser);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    public Orientation getConfigBuilder() {
        // Returns a new Orientation, built with this bar, that holds a copy of every setting.
        Orientation builder = new Orientation(this);
        builder.floatValue1 = floatValue1;
        builder.floatValue2 = floatValue2;
        builder.floatValue3 = floatValue3;
        builder.intValue1 = intValue1;
        builder.intValue2 = intValue2;
        builder.intValue3 = intValue3;
        builder.intValue4 = intValue4;
        builder.intValue5 = intValue5;
        builder.intValue6 = intValue6;
        builder.intValue7 = intValue7;
        builder.intValue8 = intValue8;
        builder.intValue9 = intValue9;
        builder.intValue10 = intValue10;
        builder.intValue11 = intValue11;
        builder.intValue12 = intValue12;
        builder.intValue13 = intValue13;
        builder.intValue14 = intValue14;
        builder.intValue15 = intValue15;
        builder.intValue16 = intValue16;
        builder.intValue17 = intValue17;
        builder.boolValue1 = boolValue1;
        builder.boolValue2 = boolValue2;
        builder.boolValue3 = boolValue3;
        builder.boolValue4 = boolValue4;
        builder.boolValue5 = boolValue5;
        builder.boolValue6 = boolValue6;
        builder.boolValue7 = boolValue7;
        builder.boolValue8 = boolValue8;
        builder.boolValue9 = boolValue9;
        builder.boolValue10 = boolValue10;
        builder.boolValue11 = boolValue11;
        builder.boolValue12 = boolValue12;
        builder.longValue1 = longValue1;
        builder.longValue2 = longValue2;
        return builder;
    }

    /**
     * Puts min below max and the progress inside [min, max].
     */
    public void adjustConfig() {
        // Equal bounds would give a zero span, so they fall back to 0 and 100; for example 50..50
        // becomes 0..100.
        if (floatValue1 == floatValue2) {
            floatValue1 = 0f;
            floatValue2 = 100f;
        }
        // Reversed bounds are swapped, so min 80 and max 20 become 20..80.
        if (floatValue1 > floatValue2) {
            float tmp = floatValue2;
            floatValue2 = floatValue1;
            floatValue1 = tmp;
        }
        // Clamping comes after the bounds are settled, because clamp reads them; progress 150 in
        // 0..100 becomes 100.
        floatValue3 = clamp(floatValue3);
        if (intValue2 < intValue1) {
            intValue2 = intValue1;
        }
        if (intValue4 < intValue3) {
            intValue4 = intValue3;
        }
    }

    /**
     * Recomputes the track ends from the current size and thumb radius.
     */
    public void updateMeasurements() {
        // For example, width 300, no padding and intValue4 10 give a track from 10 to 290.
        // trackRight is kept at or after trackLeft, so the track width is never negative.
        float inset = getPaddingLeft() + intValue4;
        trackLeft = inset;
        trackRight = Math.max(trackLeft, getWidth() - getPaddingRight() - intValue4);
    }

    public int getProgress() {
        // Math.round rounds halves up, so 49.5 reports 50.
        return Math.round(floatValue3);
    }

    public float getProgressFloat() {
        return floatValue3;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        // Clamps to [min, max], then fires both callbacks with fromUser false, even when the value
        // did not change.
        floatValue3 = clamp(progress);
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            progressListener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(floatValue1, Math.min(floatValue2, value));
    }

    /**
     * Maps progress to x in a straight line. With range 0..100, progress 25 and track 10..290 this
     * gives 10 + 280 × 0.25 = 80; with boolValue12 set, the fraction is mirrored and gives 220.
     */
    private float thumbX() {
        float span = floatValue2 - floatValue1;
        float fraction = span == 0 ? 0 : (floatValue3 - floatValue1) / span;
        if (boolValue12) {
            fraction = 1 - fraction;
        }
        return trackLeft + (trackRight - trackLeft) * fraction;
    }

    /**
     * The inverse of thumbX. x is clamped to the track first, so a touch past either end gives min
     * or max, and the result is rounded unless boolValue1 is set. On track 10..290 with range
     * 0..100, x 80 gives 25.
     */
    private float progressAt(float x) {
        float width = trackRight - trackLeft;
        // A track with no width maps every x to min, or to max when mirrored.
        float fraction = width <= 0 ? 0 : (x - trackLeft) / width;
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (boolValue12) {
            fraction = 1 - fraction;
        }
        float value = floatValue1 + (floatValue2 - floatValue1) * fraction;
        return boolValue1 ? value : Math.round(value);
    }

    private int bubbleHeight() {
        // Room for the bubble above the thumb: twice the bubble text size plus the dragging
        // radius, or none when boolValue11 is set.
        return boolValue11 ? 0 : intValue16 * 2 + intValue4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the enlarged thumb's diameter, the bubble room and the padding; the
        // width comes from the suggested minimum and the parent's spec.
        int height = getPaddingTop() + getPaddingBottom() + intValue4 * 2 + bubbleHeight();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMeasurements();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb centre sits one dragging radius above the bottom padding, so the bubble room
        // stays above it.
        float cy = getHeight() - getPaddingBottom() - intValue4;
        float x = thumbX();
        // The progress stroke starts at the left end, or at the right end when mirrored, and runs
        // to the thumb.
        float start = boolValue12 ? trackRight : trackLeft;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(intValue5);
        paint.setStrokeWidth(intValue1);
        canvas.drawLine(trackLeft, cy, trackRight, cy, paint);
        paint.setColor(intValue6);
        paint.setStrokeWidth(intValue2);
        canvas.drawLine(start, cy, x, cy, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(intValue7);
        canvas.drawCircle(x, cy, dragging ? intValue4 : intValue3, paint);

        // The bubble shows while dragging or when boolValue10 is set, unless boolValue11 hides it.
        if (!boolValue11 && (dragging || boolValue10)) {
            String text = boolValue6 ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress());
            paint.setTextSize(intValue16);
            float textWidth = paint.measureText(text);
            // Half the width pads the text by half the text size on each side, and the bubble is
            // never narrower than twice the text size. It is 1.8 text sizes tall and ends 4 dp
            // above the enlarged thumb.
            float half = Math.max(textWidth / 2 + intValue16 / 2f, intValue16);
            float bottom = cy - intValue4 - DeviceUtils.dipToPx(4);
            bubbleRect.set(x - half, bottom - intValue16 * 1.8f, x + half, bottom);
            paint.setColor(intValue15);
            // A corner radius of half the height makes both ends fully round.
            canvas.drawRoundRect(bubbleRect, bubbleRect.height() / 2, bubbleRect.height() / 2, paint);
            paint.setColor(intValue17);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Shifting the baseline by the mean of ascent and descent centres the glyphs
            // vertically in the bubble.
            canvas.drawText(text, x, bubbleRect.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb's hit zone is twice the dragging radius on each side; with radius 10,
                // a touch within 20 px of the thumb counts.
                boolean onThumb = Math.abs(event.getX() - thumbX()) <= intValue4 * 2;
                if (!onThumb && !boolValue7) {
                    // Returning false on DOWN means the rest of this gesture is not delivered to
                    // the view.
                    return false;
                }
                dragging = true;
                // Stops a scrolling parent from taking over the drag partway through.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (progressListener != null) {
                    // The start callback fires before moveTo, so it reports the old progress;
                    // moveTo then jumps to the touch point.
                    progressListener.onStartTrackingTouch(this, getProgress(), true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves that follow a rejected DOWN are ignored.
                if (dragging) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The finger-up and settled callbacks fire only to end a drag this view started;
                // the settled one passes fromUser true.
                if (dragging) {
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (progressListener != null) {
                        progressListener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                        progressListener.getProgressOnFinally(this, getProgress(), getProgressFloat(), true);
                    }
                    invalidate();
                }
                return true;
            default:
                // Other actions, such as a second finger going down, fall to View's default
                // handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float value = progressAt(x);
        // In whole-number mode, small moves that round to the same value send no callback, but the
        // view is still redrawn.
        boolean changed = value != floatValue3;
        floatValue3 = value;
        if (changed && progressListener != null) {
            progressListener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
        }
        invalidate();
    }
}
