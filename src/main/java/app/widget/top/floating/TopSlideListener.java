/*
 * Sets the tip window's y to each animated value of the show slide, so the window moves from -100
 * to its resting offset.
 */
package app.widget.top.floating;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

public final class TopSlideListener implements ValueAnimator.AnimatorUpdateListener {

    public final TopFloatingTip floatingTip;
    public final Activity activity;
    public final WindowManager.LayoutParams layoutParams;

    public TopSlideListener(TopFloatingTip tip, Activity activity, WindowManager.LayoutParams layoutParams) {
        this.floatingTip = tip;
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (floatingTip.tipView != null && !this.activity.isFinishing()) {
            // Writing into the view's own params and passing them back makes the window manager
            // apply the new position on this frame.
            layoutParams.y = (int) animation.getAnimatedValue();
            floatingTip.windowManager.updateViewLayout(floatingTip.tipView, layoutParams);
        }
    }
}
