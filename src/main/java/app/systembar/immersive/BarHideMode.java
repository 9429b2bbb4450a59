package app.systembar.immersive;

/**
 * Which system bars are hidden.
 */
public enum BarHideMode {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
