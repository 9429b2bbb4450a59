// A small working replacement for Android-SpinKit's Sprite (not served by any registry), under the
// name that the relocated copy in src (shape.DrawableGroup, shape.BoundsRectDrawable) uses: an
// animatable Drawable that draws itself in its bounds; colour is read and set as
// getSpriteAlpha/setSpriteAlpha, drawSelf is onDraw, onCreateAnimation is createAnimation.
package app.editor.puzzle.sticker.shape;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class SpriteDrawable extends Drawable
        implements ValueAnimator.AnimatorUpdateListener, Animatable, Drawable.Callback {

    public int spriteAlpha = 255;
    public Rect bounds = new Rect();
    public ValueAnimator animator;
    public int animationDelay;

    public abstract int getSpriteAlpha();

    public abstract void setSpriteAlpha(int color);

    public abstract void onDraw(Canvas canvas);

    /**
     * This stub gives no animation and so start() runs nothing, unlike SpinKit's Sprite, where
     * onCreateAnimation is abstract and every sprite supplies its own.
     */
    public ValueAnimator createAnimation() {
        return null;
    }

    @Override
    public void setAlpha(int alpha) {
        spriteAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return spriteAlpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * This stub draws with no transform, unlike SpinKit's Sprite, which translates, scales and
     * rotates the canvas by the sprite's own values before drawSelf.
     */
    @Override
    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    @Override
    public void start() {
        if (animator != null && animator.isStarted()) {
            return;
        }
        animator = createAnimation();
        if (animator == null) {
            return;
        }
        animator.addUpdateListener(this);
        animator.setStartDelay(animationDelay);
        animator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onBoundsChange(Rect newBounds) {
        bounds.set(newBounds);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
