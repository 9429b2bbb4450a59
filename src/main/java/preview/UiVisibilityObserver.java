/*
 * Maps the fullScreen flag onto the pager's system UI visibility whenever the flag changes.
 */
package preview;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * 观察全屏状态来显示、隐藏ui
 *
 */
public final class UiVisibilityObserver implements Observer<Boolean> {

    public final ImagePreviewFragment fragment;

    public UiVisibilityObserver(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        // True only asks for the layout to extend behind the system bars. False hides the status
        // and navigation bars with sticky immersive mode, so a swipe shows them only for a moment.
        if (aBoolean) {
            fragment.binding.viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            fragment.binding.viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
