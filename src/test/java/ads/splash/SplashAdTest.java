/*
 * Robolectric tests for the splash ad. Once consent is given and the SDK init has run, granting
 * the permissions or opening the startup screen starts the splash activity with ad position 1.
 * Skipping the ad stores the show time, marks the ad closed and finishes the screen. The show
 * interval is counted in whole seconds. The helpers build on StartupJobsTest's launch, agree,
 * answer, idle and waitFor, and scan started intents for one activity.
 */
package ads.splash;

import static app.editor.puzzle.sticker.StartupJobsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.StartupJobsTest;
import photocollage.photoeditor.imageeditor.R;
import photocollage.photoeditor.imageeditor.ui.imageeditorMainActivity;
import photocollage.photoeditor.imageeditor.ui.imageeditorSplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /** Bugly's crash handler stays with this test's app: later tests start as a new process would. */
    @After
    public void dropCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void storageGrantLoadsTheSplashAdAndSkipReturnsToTheLauncher() {
        ClickTracker launcher = initialized();
        answer(launcher, true); // phone state, asked on agreeing
        answer(launcher, true); // storage
        Intent intent = started(imageeditorSplashActivity.class);
        // 0 is the fallback, so this also fails when the extra is missing.
        assertEquals(1, intent.getIntExtra("adPosition", 0));
        CrashCallback splash = Robolectric.buildActivity(imageeditorSplashActivity.class, intent).setup().get();
        idle();
        // the stand-in ad: its content, then the skip label
        ((ViewGroup) ((ViewGroup) splash.findViewById(R.id.container)).getChildAt(0)).getChildAt(1).performClick();
        idle();
        // A positive stored time shows that skipping recorded when the ad was shown.
        assertTrue(MMKV.defaultMMKV().decodeLong("show_ad_last_time", 0) > 0);
        assertEquals(Boolean.TRUE, launcher.appState.adClosed.getValue());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startupScreenGoesToMainThenShowsTheDueSplashAd() {
        initialized();
        Activity startup = Robolectric.buildActivity(app.editor.puzzle.sticker.text.splash.AboutFragmentBinding.class).setup().get();
        idle();
        // the latest start comes first: the splash ad over the main screen
        assertEquals(1, started(imageeditorSplashActivity.class).getIntExtra("adPosition", 0));
        started(imageeditorMainActivity.class);
        assertTrue(startup.isFinishing());
    }

    @Test
    public void adWaitsForTheIntervalInWholeSeconds() {
        long now = System.currentTimeMillis();
        // 30 900 ms is 30 whole seconds, which is not enough for an interval of 30, so nothing is
        // shown and the default -1 comes back. 31 000 ms gives 31 seconds, and the ad is shown.
        assertFalse(AdLauncher.Holder.INSTANCE.showSplashAdIfDue(RuntimeEnvironment.getApplication(), 3,
                imageeditorSplashActivity.class, now - 30_900, 30, null));
        assertEquals(-1L, MMKV.defaultMMKV().decodeLong("show_ad_last_time", -1L));
        assertTrue(AdLauncher.Holder.INSTANCE.showSplashAdIfDue(RuntimeEnvironment.getApplication(), 3,
                imageeditorSplashActivity.class, now - 31_000, 30, null));
        // The stored show time is taken at or after the start of this test.
        assertTrue(MMKV.defaultMMKV().decodeLong("show_ad_last_time", -1L) >= now);
    }

    /** The launcher after the user agreed and the SDK init ran. */
    static ClickTracker initialized() {
        ClickTracker launcher = launch();
        agree(launcher);
        // The SDK init finishes on other threads, so waitFor pumps the main looper until
        // appState.initialized is true.
        waitFor(() -> launcher.appState.initialized);
        return launcher;
    }

    static Intent started(Class<?> activity) {
        Intent intent;
        // Each call takes the next started intent, and intents for other activities are dropped.
        // An intent with no component has no class name to match.
        do intent = StartupJobsTest.started(); // passes over the permission requests
        while (!activity.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName()));
        return intent;
    }
}
