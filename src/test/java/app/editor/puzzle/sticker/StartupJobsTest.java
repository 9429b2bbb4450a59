/*
 * Robolectric tests for what the main screen does on start. They cover the privacy dialog and its
 * links, the SDK init that follows consent, the remote config with a forced update, the version
 * check, the rating dialog on back, and the phone and storage requests with their 48-hour wait.
 * State is read and written by key in the default MMKV store. The public static helpers launch the
 * main activity, agree, answer permission requests, pump the main looper and wait for work on
 * other threads, and other tests use them.
 */
package app.editor.puzzle.sticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dravorio.app.library.entity.AppConfigEntity;
import com.pridelor.libbase.R;
import com.pridelor.libbase.bean.UUIDBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.bootstrap.window.DeviceUuidFactory;
import app.dialog.EvaluateDialog;
import app.dialog.LinkSpan;
import app.dialog.PrivacyPolicyDialog;
import app.dialog.TermsSpan;
import app.dialog.UpdateDialogFragment;
import photocollage.photoeditor.imageeditor.ui.imageeditorBrowserActivity;
import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    /** Bugly's crash handler stays with this test's app: later tests start as a new process would. */
    @After
    public void dropCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void privacyDialogWarnsOpensLinksAndStoresConsentOnce() {
        ClickTracker activity = launch();
        // dialog() returns only a fragment whose Dialog exists, so this needs the privacy dialog
        // to be up.
        Dialog dialog = dialog(activity, PrivacyPolicyDialog.class).getDialog();
        TextView notAgree = dialog.findViewById(R.id.tv_not_agree);
        // The first refusal keeps the dialog open: it shows the warning and turns the button text
        // to the think-again string.
        notAgree.performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_warn).getVisibility());
        assertEquals(activity.getString(R.string.dialog_privacy_think), notAgree.getText().toString());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Clicking each span directly checks that it opens the in-app browser, since browsed()
        // also asserts the target activity.
        text.getSpans(0, text.length(), LinkSpan.class)[0].onClick(content);
        assertEquals("http://www.apphost.example:27016/secret", browsed());
        text.getSpans(0, text.length(), TermsSpan.class)[0].onClick(content);
        assertEquals("http://www.apphost.example:27016/service", browsed());
        // Neither back nor an outside touch may close it, so consent can only end the dialog.
        backAndOutside(dialog);
        assertTrue(dialog.isShowing());
        agree(activity);
        assertFalse(dialog.isShowing());
        assertFalse(MMKV.defaultMMKV().decodeBool("isShowPrivacy", true));
        ClickTracker next = launch(); // consent is asked only once
        assertNull(dialog(next, PrivacyPolicyDialog.class));
        // With consent stored, showSplash stays false on this start.
        assertFalse(next.appState.showSplash);
    }

    @Test
    public void agreeingRunsSdkInitWhichMarksTheAppReady() {
        ClickTracker activity = launch();
        agree(activity);
        // The SDK init runs off the main thread, so waitFor keeps pumping the main looper until it
        // reports done.
        waitFor(() -> activity.appState.initialized);
        assertEquals(Boolean.TRUE, activity.appState.splashReady.getValue());
        waitFor(() -> Boolean.FALSE.equals(activity.appState.tipVisibility.getValue()));
        // Once derived, the uuid is stored as a parcelable under key_uuid.
        waitFor(() -> MMKV.defaultMMKV().decodeParcelable("key_uuid", UUIDBean.class) != null);
        // crash reporting took the manifest's app id, and then the device's uuid as its user
        assertEquals("0a1b2c3d4e", CrashReport.getAppID());
        // The user id is set only after the uuid exists, so it is awaited rather than read once.
        waitFor(() -> new DeviceUuidFactory(activity).getUuid().equals(CrashReport.getUserId()));
    }

    @Test
    public void remoteConfigStoresAdIntervalAndShowsForcedUpdate() throws Exception {
        ConfigServer server = null;
        // Retries the bind every half second for up to a minute, then lets the BindException fail
        // the test.
        for (long end = System.currentTimeMillis() + 60000; server == null; Thread.sleep(500)) {
            try {
                // The update text and the interval of 45 given here are what the assertions below
                // expect back.
                server = new ConfigServer(ConfigServer.PORT, "99", "Faster collages", true, "0", 45).start();
            } catch (java.net.BindException busy) { // another build's test holds the port a moment
                if (System.currentTimeMillis() > end) throw busy;
            }
        }
        try {
            ClickTracker activity = launch();
            agree(activity);
            // The config comes from the server on another thread, so the dialog is awaited.
            waitFor(() -> dialog(activity, UpdateDialogFragment.class) != null);
            assertEquals(45, MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0));
            Dialog update = dialog(activity, UpdateDialogFragment.class).getDialog();
            assertEquals("Faster collages", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
            backAndOutside(update);
            // A forced update survives back and an outside touch.
            assertTrue(update.isShowing());
            // Earlier started activities are cleared so that started() returns the one the update
            // button starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            update.findViewById(R.id.tv_update_button).performClick();
            assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void updateIsOfferedOnlyForAHigherVersionCode() {
        ClickTracker activity = launchAgreed();
        // The empty version and "1" offer no update, and "2" does, so only a version above the
        // installed one shows the dialog.
        for (String version : new String[]{"", "1", "2"}) {
            AppConfigEntity config = new AppConfigEntity();
            config.setLastVersion(version);
            // The config is handed straight to onChanged, with no server involved.
            new BrushHolder(activity).onChanged(config);
            idle();
            assertEquals(version.equals("2"), dialog(activity, UpdateDialogFragment.class) != null);
        }
        Dialog optional = dialog(activity, UpdateDialogFragment.class).getDialog();
        // Unlike the forced one, an optional update closes on back or an outside touch.
        backAndOutside(optional);
        assertFalse(optional.isShowing());
    }

    @Test
    public void firstBackAsksForARatingThenBackLeaves() {
        ClickTracker activity = launchAgreed();
        // The first back shows the rating dialog instead of leaving.
        activity.onBackPressed();
        idle();
        Dialog dialog = dialog(activity, EvaluateDialog.class).getDialog();
        // The second button opens the feedback page in the in-app browser.
        dialog.findViewById(R.id.tv_button2).performClick();
        assertEquals("http://www.apphost.example:27016/image/feedback", browsed());
        ((CheckBox) dialog.findViewById(R.id.cb_not_tips_check)).setChecked(true);
        dialog.findViewById(R.id.iv_cancel).performClick(); // only dismisses, as the first commit has it
        idle();
        assertFalse(dialog.isShowing());
        // The ticked box makes closing store false, so the next back below finishes the activity
        // with no dialog.
        assertFalse(MMKV.defaultMMKV().decodeBool("is_show_evaluate_dialog", true));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapAsksPhoneThenStoragePermissionWithTips() {
        ClickTracker activity = launchAgreed();
        // tap returns whether the up event was consumed; here the tap is taken to ask for
        // permissions.
        assertTrue(tap(activity));
        assertEquals(activity.getString(R.string.text_permission_phone_state), tipTitle(activity));
        // Granting phone state moves on to the storage request. Refusing storage then shows the
        // toast.
        answer(activity, true);
        assertEquals(activity.getString(R.string.text_permission_storage_use), tipTitle(activity));
        answer(activity, false);
        assertEquals(activity.getString(photocollage.photoeditor.imageeditor.R.string.a9), ShadowToast.getTextOfLatestToast());
        // A tap right after the refusal is not consumed, and no new request is made.
        assertFalse(tap(activity));
    }

    @Test
    public void permissionsAreAskedAgainOnlyAfter48Hours() {
        ClickTracker activity = launchAgreed();
        long hour = 60 * 60 * 1000L;
        // 47 hours ago is inside the 48-hour wait, so the tap is not consumed and no permission is
        // requested.
        MMKV.defaultMMKV().encode("permission_time", System.currentTimeMillis() - 47 * hour);
        assertFalse(tap(activity));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // 49 hours ago is past the wait, so the tap asks again and permission_time moves to within
        // the last hour.
        MMKV.defaultMMKV().encode("permission_time", System.currentTimeMillis() - 49 * hour);
        assertTrue(tap(activity));
        assertTrue(MMKV.defaultMMKV().decodeLong("permission_time", 0) > System.currentTimeMillis() - hour);
    }

    public static ClickTracker launch() {
        // a phone has a device id (the SDK init derives the uuid from it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f6a0c2e9b1d4e58");
        // setup() runs create, start and resume. idle then runs what they posted to the main
        // looper.
        ClickTracker activity = Robolectric.buildActivity(ClickTracker.class).setup().get();
        idle();
        return activity;
    }

    /** A start after one where the user agreed. */
    static ClickTracker launchAgreed() {
        // false records that the privacy dialog was already agreed to.
        MMKV.defaultMMKV().encode("isShowPrivacy", false);
        return launch();
    }

    public static void agree(ClickTracker activity) {
        // Needs the privacy dialog to be showing.
        dialog(activity, PrivacyPolicyDialog.class).getDialog().findViewById(R.id.tv_agree).performClick();
        idle();
    }

    static <T extends DialogFragment> T dialog(ClickTracker activity, Class<T> type) {
        // Returns the first fragment of the type whose Dialog has been created, or null. Fragments
        // with no dialog yet are passed over.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) return type.cast(fragment);
        }
        return null;
    }

    static void backAndOutside(Dialog dialog) {
        // A full back press is down then up, and the outside touch follows; idle runs any
        // dismissal they post.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        idle();
    }

    public static Intent started() {
        // Each call removes and returns the most recently started intent not yet taken, or null
        // when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The url the in-app browser was opened with. */
    static String browsed() {
        Intent intent = started();
        // Asserts the intent went to the in-app browser before reading its url.
        assertEquals(imageeditorBrowserActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getDataString();
    }

    static boolean tap(ClickTracker activity) {
        // Down then up at (10, 10); only the up's result is returned.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        boolean consumed = activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        return consumed;
    }

    static String tipTitle(ClickTracker activity) {
        // The title is read from the permission helper's tip view, which explains the request now
        // being made.
        return ((TextView) activity.permissionHelper.tipView.findViewById(R.id.tv_top_title)).getText().toString();
    }

    /** The user answers the system's permission request. */
    public static void answer(ClickTracker activity, boolean grant) {
        String[] names = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // One result per requested name: 0 for granted, -1 for denied.
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? 0 : -1);
        // The app-wide grant makes later permission checks see it as held.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // The answer comes back as the result of the system's permission request activity, with
        // the names and results extras that result carries.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    public static void idle() {
        // Runs the main looper's tasks that are due now; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition, reached on other threads, holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms and pumps the main looper between checks, failing once 20 seconds have
        // passed.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); idle()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
