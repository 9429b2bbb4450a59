/*
 * Runnable that starts crash reporting with the app channel and a device UUID as user id, then
 * initializes the ad SDK with the same channel, and finally publishes readiness on the
 * application's checkableCardBinding. The application comes in through the constructor, and run
 * reads only that field.
 */
package app.editor.puzzle.sticker;

import com.pridelor.adlibrary.QAdSdk;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Objects;

import app.bootstrap.window.DeviceUuidFactory;
import app.text.StringUtils;
import common.core.base.util.AppInfoUtils;

public final class AboutFragmentBinding implements Runnable {

    @Override
    public final void run() {
        PuzzleApplication application = this.application;
        // A null application fails here with NullPointerException before any SDK is touched.
        Objects.requireNonNull(application);
        // Set the user strategy.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setCrashHandleCallback(new CrashCallback(application));
        // Init bugly
        CrashReport.initCrashReport(application.getApplicationContext(), strategy);
        // Set the current channel.
        CrashReport.setAppChannel(application, AppInfoUtils.getChannel(application));
        // Set UUID to Bugly.
        CrashReport.setUserId(new DeviceUuidFactory(application).getUuid());
        // Debug info
        BuglyLog.d(PuzzleApplication.TAG, StringUtils.wrap("UUID : ").append(new DeviceUuidFactory(application).getUuid()).toString());

        // Init QNetAd SDK
        String channel = AppInfoUtils.getChannel(application);
        QAdSdk.getInstance().init(application.getApplicationContext(), channel);
        // postValue hands the value to the main thread, so these updates are allowed even when run
        // executes on a worker thread.
        application.checkableCardBinding.splashReady.postValue(true);
        application.checkableCardBinding.tipVisibility.postValue(true);
        // initialized is set last, after the ad SDK init call has returned.
        application.checkableCardBinding.initialized = true;
    }

    public AboutFragmentBinding(PuzzleApplication application) {
        this.application = application;
    }

    public final PuzzleApplication application;
}
