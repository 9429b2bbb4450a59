/*
 * Looks up the platform's status bar height resource once, at construction, and keeps its pixel
 * size.
 */
package app.systembar.immersive;

import android.app.Activity;
import android.content.res.Resources;

/**
 * System bar sizes of an activity's window.
 */
public class BarConfig {
    public final int statusBarHeight;

    public BarConfig(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and the height is then 0.
        statusBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
