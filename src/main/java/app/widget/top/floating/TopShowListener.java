/*
 * Makes the tip visible when its show animation starts, unless the tip is gone or the activity is
 * finishing.
 */
package app.widget.top.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

public class TopShowListener extends AnimatorListenerAdapter {

    public final TopFloatingTip tip;
    public final Activity activity;

    public TopShowListener(TopFloatingTip tip, Activity activity) {
        this.tip = tip;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Until this runs the view stays gone, which hide() treats as nothing to hide.
        if (tip.tipView != null && !activity.isFinishing()) {
            tip.tipView.setVisibility(View.VISIBLE);
        }
    }
}
