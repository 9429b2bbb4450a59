/*
 * Follows a first start from the manifest's launcher activity. The startup screen finishes at once
 * and starts the main activity. The main activity shows the privacy dialog over a grid of tools
 * whose titles match a string array resource. find walks the view tree depth first to reach the
 * grid.
 */
package app.editor.puzzle.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.PrivacyPolicyDialog;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** Bugly's crash handler stays with this test's app: later tests start as a new process would. */
    @After
    public void dropCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void firstStartGoesFromTheLauncherToTheToolGridUnderPrivacyDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test runs whichever activity is
        // declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity startup = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(startup.isFinishing()); // the privacy dialog is due: straight on to the main activity
        Intent main = shadowOf(startup).getNextStartedActivity();
        // The main activity is built from the intent the startup screen started, and it must be a
        // ClickTracker.
        ClickTracker activity = (ClickTracker) Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        // Idle runs the posted work that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyPolicyDialog) dialog = (DialogFragment) fragment;
        }
        // The last matching fragment is kept, and its dialog must be showing.
        assertTrue(dialog.getDialog().isShowing());

        RecyclerView grid = find(activity.getWindow().getDecorView(), RecyclerView.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // getChildCount counts only laid-out item views, so every title in the array is
            // expected to be laid out.
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.u4)).getText().toString());
        }
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.y)), titles);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked first, then each child in order, depth first; the first match
        // wins, and null means none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
