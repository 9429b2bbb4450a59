/*
 * Runs as the launch screen: it decides whether to show a splash ad, then always ends by opening
 * the main activity and finishing itself. Both target activity classes are looked up by name at
 * runtime from the package name. If the shared app state is not yet initialized, an Orientation
 * observer waits for splashReady and calls showSplashAd. The ad path can reach the main page three
 * ways: the ad is not due, it fails to load, or it loads.
 */
package app.editor.puzzle.sticker.text.splash;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import app.editor.puzzle.sticker.LoadConfigRunnable;
import ads.splash.AdLauncher;
import app.editor.puzzle.sticker.listener.BaseActivity;

public class AboutFragmentBinding extends BaseActivity {

    public static final String TAG = AboutFragmentBinding.class.getSimpleName();
    public LoadConfigRunnable splashConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashConfig = LoadConfigRunnable.Holder.INSTANCE;
        // While the privacy dialog is still due, skip the ad entirely (the main page shows the
        // dialog); the return stops the ad path from also running.
        if (splashConfig.isShowPrivacy()) {
            goToMainPage();
            return;
        }
        if (appState.initialized) {
            showSplashAd();
        } else {
            // Otherwise wait on splashReady; the observer is bound to this activity's lifecycle and
            // calls showSplashAd on true.
            appState.splashReady.observe(this, new Orientation(this));
        }
    }

    public final void showSplashAd() {
        boolean show;
        Class<?> splashClass = null;
        // The splash activity name is derived from the last segment of the package name
        try {
            // For the package "x.y.demo", the last segment is "demo", which gives
            // "x.y.demo.ui.demoSplashActivity".
            String[] split = getPackageName().split("\\.");
            String targetName = split[split.length - 1];
            String splashName = getPackageName() + ".ui." + targetName + "SplashActivity";
            splashClass = Class.forName(splashName);
        } catch (ClassNotFoundException e) {
            // A missing class is only logged, and splashClass stays null when it is passed on.
            e.printStackTrace();
        }
        show = AdLauncher.Holder.INSTANCE.showSplashAdIfDue(
                this,
                1,
                splashClass,
                MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L),
                MMKV.defaultMMKV().decodeInt(
                        "show_ad_limit_intervals",
                        0),
                new AdLauncher.LoadCallback() {
                    @Override
                    public void loadError() {
                        goToMainPage();
                    }

                    @Override
                    public void loadSuccess() {
                        BuglyLog.d(TAG, "loadSplashAd loadSuccess");
                        startMainActivity();
                        finish();
                    }
                });
        // A false result means no ad will be shown, so the user goes straight to the main page.
        if (!show){
            goToMainPage();
        }
    }

    public final void goToMainPage() {
        BuglyLog.d(TAG, "startup goToMainPage");
        startMainActivity();
        BuglyLog.d(TAG, "startup goToMainPage end");
        // Finishing takes the launch screen off the back stack, so pressing back from the main
        // page does not return to it.
        finish();
    }

    public final void startMainActivity() {
        String[] split = getPackageName().split("\\.");
        String targetName = split[split.length - 1];
        // The name is built the same way as the splash name, giving
        // "x.y.demo.ui.demoMainActivity".
        String mainName = getPackageName() + ".ui." + targetName + "MainActivity";
        Class<?> mainClass = null;
        try {
            mainClass = Class.forName(mainName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, mainClass));
    }
}
