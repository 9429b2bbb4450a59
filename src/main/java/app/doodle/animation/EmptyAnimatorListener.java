/*
 * Update listener for value animators whose per-frame callback does nothing.
 */
package app.doodle.animation;

import android.animation.ValueAnimator;

/**
 * 描述：空实现的值动画更新监听器。
 *
 */
public class EmptyAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }

}
