/*
 * Checks whether enough time has passed since the last splash ad, records the new show time in
 * MMKV, loads the ad and, once it loads, notifies an optional callback and starts the given
 * activity with the ad position as an extra. Holder keeps one shared instance, and showSplashAd is
 * the form without a callback.
 */
package ads.splash;

import android.content.Context;
import android.content.Intent;

import com.pridelor.adlibrary.QNetAd;
import com.tencent.mmkv.MMKV;

public class AdLauncher {

    public interface LoadCallback {

        void loadError();

        void loadSuccess();
    }

    public AdLauncher(AboutFragmentBinding aboutFragmentBinding) {
    }

    /**
     * Always returns true, even when the interval check skips the load, so callers cannot tell
     * whether an ad was requested.
     */
    public boolean showSplashAd(Context context, int position, Class<?> activityClass, long lastShowTime, int intervalSeconds) {
        showSplashAdIfDue(context, position, activityClass, lastShowTime, intervalSeconds, null);
        return true;
    }

    /** Loads the splash ad only when more than the given seconds have passed since the last show. */
    public boolean showSplashAdIfDue(final Context context, int position, final Class<?> activityClass, long lastShowTime, int intervalSeconds, final LoadCallback loadCallback) {
        // Elapsed time is cut to whole seconds and compared with <=. With intervalSeconds 30, a
        // last show 30.9 s ago gives 30 and returns false, while one 31 s ago goes ahead.
        if ((System.currentTimeMillis() - lastShowTime) / 1000 <= intervalSeconds) {
            return false;
        }
        final int adPosition = position;
        // The time is stored before loading starts, so a load that later fails still updates
        // "show_ad_last_time".
        MMKV.defaultMMKV().encode("show_ad_last_time", System.currentTimeMillis());
        QNetAd create = new QNetAd.Builder().setPosition(adPosition).setLoadListener(new QNetAd.OnQNetAdLoadListener() {
            @Override // com.pridelor.adlibrary.QNetAd.OnQNetAdLoadListener
            public void loadError(int code, String str) {
                LoadCallback callback = loadCallback;
                if (callback != null) {
                    callback.loadError();
                }
            }

            @Override // com.pridelor.adlibrary.QNetAd.OnQNetAdLoadListener
            public void loadSuccess() {
                LoadCallback callback = loadCallback;
                if (callback != null) {
                    // The callback is told of success before the target activity is started.
                    callback.loadSuccess();
                }
                Context launchContext = context;
                int extraPosition = adPosition;
                Class targetClass = activityClass;
                String str = BrushHolder.TAG;
                Intent intent = new Intent(launchContext, targetClass);
                intent.putExtra("adPosition", extraPosition);
                launchContext.startActivity(intent);
            }
        }).create();
        create.loadSplashAd(context);
        return true;
    }

    public static class Holder {
        public static final AdLauncher INSTANCE = new AdLauncher(null);

    }

}
