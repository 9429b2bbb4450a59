package app.systembar.immersive;

/**
 * Settings applied to the window by {@link DrawableGroup#apply()}.
 */
public class BarSettings {
    public BarHideMode hideMode = BarHideMode.FLAG_SHOW_BAR;
    /** Hides the navigation bar through the layout flags too (EMUI 3 needs it). */
    public boolean hideNavigationBar = false;
}
