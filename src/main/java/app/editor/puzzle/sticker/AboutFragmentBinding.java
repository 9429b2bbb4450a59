package app.editor.puzzle.sticker;

import com.pridelor.adlibrary.QAdSdk;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Objects;

import app.bootstrap.window.util.BoundsRectDrawable;
import app.text.StringUtils;
import common.core.base.util.AppInfoUtils;

/**
 * Application startup task: crash reporting, then the ad SDK, then state flags.
 */
public final class AboutFragmentBinding implements Runnable {

    @Override
    public final void run() {
        PuzzleApplication application = this.application;
        Objects.requireNonNull(application);
        // Set the user strategy.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setCrashHandleCallback(new CrashCallback(application));
        // Init bugly
        CrashReport.initCrashReport(application.getApplicationContext(), strategy);
        // Set the current channel.
        CrashReport.setAppChannel(application, AppInfoUtils.getChannel(application));
        // Set UUID to Bugly.
        CrashReport.setUserId(new BoundsRectDrawable(application).getUuid());
        // Debug info
        BuglyLog.d(PuzzleApplication.frameBottom, StringUtils.beginWith("UUID : ").append(new BoundsRectDrawable(application).getUuid()).toString());

        // Init QNetAd SDK
        String channel = AppInfoUtils.getChannel(application);
        QAdSdk.getInstance().init(application.getApplicationContext(), channel);
        // postValue, not setValue, so this is usable off the main thread.
        application.appState.splashReady.postValue(true);
        application.appState.tipVisibility.postValue(true);
        // Set last; loadSplashAd does nothing until this is true.
        application.appState.initialized = true;
    }

    public AboutFragmentBinding(PuzzleApplication application) {
        this.application = application;
    }

    public final PuzzleApplication application;
}
