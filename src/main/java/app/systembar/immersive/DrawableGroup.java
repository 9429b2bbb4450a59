package app.systembar.immersive;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive system bars for an activity: the content is laid out under a transparent status bar,
 * and the bars named by {@link BarSettings#hideMode} are hidden.
 */
public class DrawableGroup {

    public final Activity activity;
    public final BarSettings settings = new BarSettings();

    public DrawableGroup(Activity activity) {
        this.activity = activity;
    }

    public static DrawableGroup create(Activity activity) {
        return new DrawableGroup(activity);
    }

    /**
     * @return the bars last applied to the activity, or null
     */
    public static DrawableGroup appliedTo(Activity activity) {
        Object applied = activity.getWindow().getDecorView().getTag();
        return applied instanceof DrawableGroup ? (DrawableGroup) applied : null;
    }

    /**
     * Applies the settings to the activity's window.
     */
    public void apply() {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        switch (settings.hideMode) {
            case FLAG_HIDE_STATUS_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                break;
            case FLAG_HIDE_NAVIGATION_BAR:
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                break;
            case FLAG_HIDE_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                break;
            default:
                break;
        }
        if (settings.hideNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (settings.hideMode != BarHideMode.FLAG_SHOW_BAR) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // Kept on the window's own view, so it goes with the activity.
        window.getDecorView().setTag(this);
    }

    /**
     * Makes each view as tall as the status bar.
     */
    public static void applyStatusBarPadding(Activity activity, int statusBarHeight, View... views) {
        if (activity == null) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            }
            params.height = statusBarHeight;
            view.setLayoutParams(params);
        }
    }

    /**
     * Moves each title bar below the status bar: its top padding and, for a fixed height, its
     * height grow by the status bar height.
     */
    public static void setTitleBar(Activity activity, int statusBarHeight, View... views) {
        if (activity == null) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                view.setLayoutParams(params);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
