/*
 * Moves the tip window up on each frame of the hide animation by subtracting the animated value
 * from the y the window had when hiding began.
 */
package app.widget.top.floating;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

public final class TopReverseSlideListener implements ValueAnimator.AnimatorUpdateListener {


    public final TopFloatingTip floatingTip;
    public final Activity activity;
    public final WindowManager.LayoutParams layoutParams;
    /**
     * The window's y when hide() began, fixed for the whole slide.
     */
    public final int startY;

    public TopReverseSlideListener(TopFloatingTip tip, Activity activity, WindowManager.LayoutParams layoutParams, int startY) {
        this.floatingTip = tip;
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // A tip shown again during the slide-out has its own layout params and stays put.
        if (floatingTip.tipView != null && floatingTip.tipView.getLayoutParams() == layoutParams
                && !this.activity.isFinishing()) {
            // An animated value of 300 with startY 90 puts the window at y = -210.
            layoutParams.y = startY - (int) animation.getAnimatedValue();
            floatingTip.windowManager.updateViewLayout(floatingTip.tipView, layoutParams);
        }
    }
}
