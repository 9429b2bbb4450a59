/*
 * Shows an inflated tip as its own application window near the top of an activity, sliding it down
 * into place and later up and out. show() replaces any earlier tip and starts an animator whose
 * listeners move the window and reveal it; hide() runs the reverse slide and detaches the view
 * when that slide ends. The listeners read tipView and windowManager on every frame.
 */
package app.widget.top.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.ImageLayout;
import com.pridelor.libbase.R;

public class TopFloatingTip {

    /**
     * Null before show() and after removeView(); the listeners check it to tell whether their tip
     * is still the live one.
     */
    public View tipView;
    public WindowManager windowManager;

    public void show(final Activity activity) {
        // Only one tip per instance: an earlier one is detached before the new one is added.
        removeView(activity);

        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // At density 3 this is 30 px, so a 1080 px wide display gives a 1020 px window at x = 30.
        int pxPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics());

        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        manager.getDefaultDisplay().getSize(size);
        // the real size also counts the system decorations
        manager.getDefaultDisplay().getRealSize(size);

        params.width = size.x - 2 * pxPadding;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = pxPadding;
        params.y = -100;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // Not focusable, so focus stays with the activity; the layout flags let the window sit
        // partly off screen at negative y.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        params.format = PixelFormat.TRANSPARENT;

        tipView = LayoutInflater.from(activity).inflate(R.layout.layout_top_floating, null);
        // TopShowListener makes it visible as the slide starts, so a hide() before that returns
        // early.
        tipView.setVisibility(View.GONE);

        windowManager.addView(tipView, params);

        // slide the tip in from above the screen
        if (tipView != null && tipView.getVisibility() != View.VISIBLE) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) tipView.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofInt(-100, ImageLayout.dimenToPx(activity, 30));
            animator.setDuration(200);
            animator.addUpdateListener(new TopSlideListener(this, activity, layoutParams));
            animator.addListener(new TopShowListener(this, activity));
            animator.start();
        }

    }

    public void hide(final Activity activity) {
        if (tipView == null || tipView.getVisibility() != View.VISIBLE) {
            return;
        }

        final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) tipView.getLayoutParams();
        // Fixed origin for each frame: with startY 90 and an end value of 450, y goes from 90 to
        // -360.
        final int startY = layoutParams.y;
        // show() may replace tipView before this slide-out ends.
        final View hidingView = tipView;
        ValueAnimator animator = ValueAnimator.ofInt(0, ImageLayout.dimenToPx(activity, 150));
        animator.setDuration(200);
        animator.addUpdateListener(new TopReverseSlideListener(this, activity, layoutParams, startY));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (tipView != null && tipView == hidingView && !activity.isFinishing()) {
                    tipView.setVisibility(View.GONE);
                    removeView(activity);
                }
            }
        });
        animator.start();
    }

    public void setDescription(String content) {
        // Throws NullPointerException when no tip is shown, since tipView is null then.
        TextView tipContent = tipView.findViewById(R.id.tv_top_desc);
        tipContent.setText(content);
    }

    public void setTitle(String content) {
        TextView tipTitle = tipView.findViewById(R.id.tv_top_title);
        tipTitle.setText(content);
    }

    public final void removeView(final Activity activity) {
        if (tipView == null) {
            return;
        }
        // For a finishing activity the reference is dropped without detaching the view.
        if (!activity.isFinishing()) {
            WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            // Removing a view the window manager never attached would throw.
            if (tipView.isAttachedToWindow()) {
                manager.removeViewImmediate(tipView);
            }
        }
        tipView = null;
    }
}
