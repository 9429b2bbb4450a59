package foundation.core.common.init.startup;

import android.app.Application;

import app.locale.support.LocaleUtils;

/**
 * Startup step run from the application's onCreate: puts the application's own resources in the
 * app language.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Application application) {
        LocaleUtils.updateAppLocale(application);
    }
}
