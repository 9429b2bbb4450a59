/*
 * Lets the user drag, pinch-scale and twist-rotate an ImageView by acting as its touch listener.
 * One finger moves the view by rewriting its RelativeLayout margins from raw screen coordinates. A
 * second finger more than 10 px away switches to a combined mode: it scales by the ratio of finger
 * distances, rotates by the change in the angle between the fingers, and keeps following the first
 * finger. The mode, the LayoutParams captured on ACTION_DOWN, and the last spacing and angle carry
 * state between events, so every gesture must begin with ACTION_DOWN.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateZoomImageView extends AppCompatImageView implements View.OnTouchListener {
    // 0: idle, 1: dragging, 2: pinch zoom and rotate
    public int mode = 0;
    /**
     * Last scale factor accepted during a pinch or set through setScalediff; it is 0 until either
     * happens.
     */
    public float scaleDiff;
    /**
     * Finger distance recorded when the second finger goes down and at each two-finger move; each
     * move divides the new distance by the one before it.
     */
    public float oldSpacing = 1.0F;
    /**
     * Running sum of rotation deltas in degrees; setAngle only stores a value and does not rotate
     * the view.
     */
    public float angle;
    /**
     * The params object taken on ACTION_DOWN and mutated in place by every move; it is null until
     * the first ACTION_DOWN.
     */
    public RelativeLayout.LayoutParams lastParams;
    /**
     * startAngle holds the finger angle from the previous event, so deltaAngle is the rotation
     * since then rather than since the gesture began.
     */
    public float startAngle = 0.0F, currentAngle = 0.0F, deltaAngle = 0.0F;

    public float downOffsetX = 0.0F;     // touch x relative to the left margin on ACTION_DOWN
    public float downOffsetY = 0.0F;     // touch y relative to the top margin on ACTION_DOWN

    public float lastX = 0.0F;
    public float lastY = 0.0F;
    public RotateZoomImageView(Context context) {
        super(context);
        init();
    }

    public RotateZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotateZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {

    }

    public float getAngle() {
        return this.angle;
    }

    public float getScalediff() {
        return this.scaleDiff;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Works on the view passed in, which must be an ImageView holding a BitmapDrawable and
        // placed in a RelativeLayout, or the casts throw.
        ImageView view = (ImageView) v;
        ((BitmapDrawable) view.getDrawable()).setAntiAlias(true);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                lastParams = params;

                int w = params.width;
                int h = params.height;

                // Stores the finger's offset from the margins so later moves keep the same grab
                // point; a finger at raw x 300 with leftMargin 100 gives 200.
                downOffsetX = event.getRawX() - lastParams.leftMargin;
                downOffsetY = event.getRawY() - lastParams.topMargin;

                this.mode = 1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldSpacing = computeSpacing(event);

                // Only a spacing above 10 px switches to pinch mode; otherwise the mode stays as
                // it was.
                if (oldSpacing > 10f) {
                    this.mode = 2;
                }
                startAngle = computeAngle(event);
                break;

            case MotionEvent.ACTION_MOVE:

                if (this.mode == 1) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();

                    // With raw x 350 and downOffsetX 200, leftMargin becomes 150, which keeps the
                    // grab point under the finger.
                    lastParams.leftMargin = (int) (lastX - downOffsetX);
                    lastParams.topMargin = (int) (lastY - downOffsetY);
                    lastParams.rightMargin = 0;
                    lastParams.bottomMargin = 0;

                    lastParams.rightMargin = (lastParams.leftMargin + (5 * lastParams.width));
                    lastParams.bottomMargin = (lastParams.topMargin + (10 * lastParams.height));

                    view.setLayoutParams(lastParams);

                } else if (this.mode == 2) {
                    // While in pinch mode, moves with any pointer count other than two are
                    // skipped.
                    if (event.getPointerCount() != 2) {
                        break;
                    }
                    currentAngle = computeAngle(event);
                    deltaAngle = currentAngle - startAngle;
                    startAngle = currentAngle;
                    lastX = event.getRawX();
                    lastY = event.getRawY();

                    float newDist = computeSpacing(event);

                    if (newDist > 10f) {
                        // Scale is relative to the previous move: spacing 100 then 120 gives 1.2,
                        // which turns scaleX 1.0 into 1.2.
                        float scale = newDist / oldSpacing;
                        oldSpacing = newDist;
                        float scalediff = ((ImageView) view).getScaleX();
                        scalediff *= scale;
                        // Results of 0.6 or less are rejected, but oldSpacing has already
                        // advanced, so the next move compares against the current finger distance.
                        if (scalediff > 0.6) {
                            scaleDiff = scalediff;
                            view.setScaleX(scaleDiff);
                            view.setScaleY(scaleDiff);
                        }
                    }
                    angle += deltaAngle;
                    // A zero-duration animation applies the delta to the view's current rotation
                    // at once.
                    view.animate().rotationBy(deltaAngle).setDuration(0).setInterpolator(new LinearInterpolator()).start();
                    lastX = event.getRawX();
                    lastY = event.getRawY();

                    // Position still follows the first finger's raw coordinates, with the current
                    // scale factor added as pixels before truncation to int.
                    lastParams.leftMargin = (int) (lastX - downOffsetX + scaleDiff);
                    lastParams.topMargin = (int) (lastY - downOffsetY + scaleDiff);
                    lastParams.rightMargin = 0;
                    lastParams.bottomMargin = 0;

                    lastParams.rightMargin = (lastParams.leftMargin + (5 * lastParams.width));
                    lastParams.bottomMargin = (lastParams.topMargin + (10 * lastParams.height));

                    view.setLayoutParams(lastParams);

                    break;
                }

            // Moves in mode 0 or 1 fall through to here and end the switch. ACTION_UP leaves the
            // mode unchanged, and the next ACTION_DOWN sets it to 1.
            case MotionEvent.ACTION_UP:

                break;
            // Lifting any one of several fingers stops both drag and pinch until a new
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:

                this.mode = 0;
                break;
        }
        return true;
    }

    /**
     * Angle in degrees of the vector from pointer 1 to pointer 0, computed with atan2, so it lies
     * between -180 and 180. With pointer 1 at (0,0), pointer 0 at (10,0) gives 0 and pointer 0 at
     * (0,10) gives 90. It needs at least two pointers.
     */
    public final float computeAngle(MotionEvent event) {
        double xx = event.getX(0) - event.getX(1);
        double yy = event.getY(0) - event.getY(1);
        double radians = Math.atan2(yy, xx);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Distance between the first two pointers; offsets of 30 and 40 give 50.
     */
    public final float computeSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * Unlike onTouch, which scales the view passed to it, this method scales this view and redraws
     * it.
     */
    public void setScalediff(float scaleDiff) {
        this.scaleDiff = scaleDiff;
        setScaleX(this.scaleDiff);
        setScaleY(this.scaleDiff);
        invalidate();
    }


}
