package core.view.util.focus;

import android.app.Activity;

import app.systembar.immersive.DrawableGroup;

/**
 * Window focus handling for activities.
 */
public final class WindowFocusHelper {

    private WindowFocusHelper() {
    }

    /**
     * The system shows hidden bars again while another window has the focus; when the activity
     * gets the focus back, its immersive bars are applied again.
     */
    public static void onFocusGained(Activity activity) {
        DrawableGroup bars = DrawableGroup.appliedTo(activity);
        if (bars != null) {
            bars.apply();
        }
    }
}
