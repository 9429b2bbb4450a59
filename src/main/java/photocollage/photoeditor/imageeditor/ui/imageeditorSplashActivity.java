package photocollage.photoeditor.imageeditor.ui;

import ads.splash.CrashCallback;

/**
 * The splash activity that the code starts by name ({@code <package>.ui.<last segment>SplashActivity}):
 * the splash ad screen.
 */
public class imageeditorSplashActivity extends CrashCallback {
}
