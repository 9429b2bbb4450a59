package common.util.ui.screen;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Screen helpers of the image viewer.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * True when the system navigation bar takes part of the display, i.e. the real display is
     * larger than the area the activity's window gets.
     */
    public static boolean hasNavigationBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics shown = new DisplayMetrics();
        display.getMetrics(shown);
        return real.heightPixels > shown.heightPixels || real.widthPixels > shown.widthPixels;
    }
}
