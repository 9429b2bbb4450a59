/*
 * As component callbacks, it refreshes a shared snapshot of the system locale on each
 * configuration change and ignores low-memory events.
 */
package app.locale.support;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Keeps the system language up to date across configuration changes.
 */
public final class ConfigTracker implements ComponentCallbacks {

    /** The system language. */
    public static volatile Locale currentLocale =
            LocaleUtils.getLocale(Resources.getSystem().getConfiguration());

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Volatile, so readers on other threads see this latest value: the first locale of the new
        // configuration.
        currentLocale = LocaleUtils.getLocale(newConfig);
    }

    @Override
    public void onLowMemory() {
    }
}
