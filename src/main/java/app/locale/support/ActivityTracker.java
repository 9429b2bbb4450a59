/*
 * As activity lifecycle callbacks, it hands each activity to LocaleUtils, which compares the
 * activity's resource locale with the stored or system language and updates the resources only on
 * a mismatch.
 */
package app.locale.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Applies the app language to each activity's resources when it is created and resumed.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        LocaleUtils.updateAppLocale(activity);
    }

    /**
     * The remaining callbacks do nothing.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Checked again on resume because setLocale updates only the calling context's and the
        // application's resources, so an activity created earlier may still hold the old language.
        LocaleUtils.updateAppLocale(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
