/*
 * Robolectric tests of the settings screen. openSettings starts the ClickTracker activity, clicks
 * the view whose content description is string kt, and lays out the second child of the
 * SetFragment's view so its rows exist as children. The helpers open, browse and language each
 * click one row, call idle, and then read what the click produced: the data of the next started
 * activity, a browser activity built from that intent, or the latest dialog. openSettings sets the
 * activity field that open and browse read, so it must run first in each test. The @After method
 * clears any chosen language so one test's locale never reaches the next.
 */
package com.dravorio.app.library.ui.set;

import static com.dravorio.app.library.ui.MainFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.R.id;
import com.dravorio.app.library.ui.about.AboutFragment;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import java.util.*;
import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.text.web.DrawableGroup;
import app.locale.support.LocaleUtils;
import photocollage.photoeditor.imageeditor.R;
import photocollage.photoeditor.imageeditor.ui.imageeditorBrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {
    /**
     * Set by openSettings; open and browse read the next started intent from its shadow, so it
     * must be the activity that handled the clicks.
     */
    ClickTracker activity;

    @After
    public void followSystemAgain() {
        // Runs after every test, including the one that switches the app to English.
        LocaleUtils.clearLanguage(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rowsOpenTheirPagesAndAboutShowsTheVersionAndPolicyPages() {
        ViewGroup rows = openSettings();
        List<String> titles = new ArrayList<>();
        // Reads the tv text of each row in order; the list must equal string array a3, so adding,
        // removing or reordering rows in either place fails here.
        for (int i = 0; i < rows.getChildCount(); i++) titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv)).getText().toString());
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.a3)), titles);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.u3).getVisibility());
        // INVISIBLE rather than GONE: the second row's u3 view keeps its space but is not drawn.
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.u3).getVisibility());
        String help = "http://www.apphost.example:27016/image/";
        String[] opened = {help + "tutorial", help + "faq", help + "feedback", "market://details?id=" + activity.getPackageName(), "mqqopensdkapi"};
        // Rows 0 to 4 are checked by prefix, so query parameters the click handlers append are
        // allowed. Row 0 expects the help base plus tutorial, and row 3 the store details page for
        // this package.
        for (int i = 0; i < opened.length; i++) assertTrue(open(rows.getChildAt(i)).startsWith(opened[i]));
        assertEquals(View.VISIBLE, browse(rows.getChildAt(0)).shareButton.getVisibility()); // the tutorial can be shared
        assertEquals(View.VISIBLE, browse(rows.getChildAt(1)).helpView.getVisibility()); // the FAQ offers help
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which makes row 4 show the unavailable toast instead of
        // launching. It is switched off again before the About row is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rows.getChildAt(4).performClick();
        idle();
        assertEquals(activity.getString(R.string.qq_group_unavailable), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        rows.getChildAt(6).performClick();
        idle();
        // Row 6 replaces the current fragment with AboutFragment; the cast fails if another
        // fragment is shown.
        ViewGroup about = (ViewGroup) ((AboutFragment) current(activity)).requireView();
        assertEquals("V1.0_1", ((TextView) about.findViewById(R.id.ub)).getText().toString());
        String[] docs = {"secret", "service", "image/disclaimer", "permissionInfo/app", "developer"};
        // The last five children of the About view are the document rows, in the order of docs.
        // Each must open exactly the host plus that path, with no query.
        for (int i = 0; i < 5; i++) assertEquals("http://www.apphost.example:27016/" + docs[i], open(about.getChildAt(about.getChildCount() - 5 + i)));
        DrawableGroup policy = browse(about.getChildAt(about.getChildCount() - 5));
        // Opening the first document row in the browser activity adds a brand query parameter to
        // the URL the web view loads, while the intent itself carried the bare URL.
        assertEquals("http://www.apphost.example:27016/secret?brand=qnet", shadowOf((WebView) policy.webView.getView()).getLastLoadedUrl());
    }

    @Test
    public void languageChoiceRestartsTheLauncherOnlyWhenTheLanguageChanges() {
        ViewGroup rows = openSettings();
        MaterialDialog dialog = language(rows);
        assertEquals(activity.getString(R.string.ks), ((TextView) dialog.findViewById(id.md_text_title)).getText().toString());
        ViewGroup items = layout(dialog.findViewById(id.md_recyclerview_content));
        // Item 0 starts checked; clearing the language after each test keeps that true for every
        // run.
        assertTrue(((CompoundButton) items.getChildAt(0).findViewById(id.md_control)).isChecked());
        items.getChildAt(0).performClick();
        idle();
        // Picking the already-checked item closes the dialog and leaves the activity running, with
        // locale switching still enabled.
        assertFalse(dialog.isShowing() || activity.isFinishing());
        assertTrue(LocaleUtils.isLocaleSwitchEnabled());
        // A new dialog is opened and laid out; item 2 selects English, so the activity finishes
        // and relaunches ClickTracker with the m and n transition animations.
        layout(language(rows).findViewById(id.md_recyclerview_content)).getChildAt(2).performClick();
        idle();
        assertEquals("en", LocaleUtils.defaultLocale().toString());
        assertTrue(activity.isFinishing());
        assertEquals(ClickTracker.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.m, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.n, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Row 5 is the language row. The cast fails unless the latest dialog is a MaterialDialog.
     */
    MaterialDialog language(ViewGroup rows) {
        rows.getChildAt(5).performClick();
        idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    String open(View row) {
        row.performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only intents
        // started since the last read. If the click started nothing, the result is null and the
        // dereference throws.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    DrawableGroup browse(View row) {
        row.performClick();
        idle();
        // Instead of following the intent, builds and sets up the browser activity from it, so its
        // share, help and web views can be inspected.
        return Robolectric.buildActivity(imageeditorBrowserActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    ViewGroup openSettings() {
        activity = start();
        ArrayList<View> button = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches the entry by its description text; get(0)
        // throws if nothing matched.
        activity.getWindow().getDecorView().findViewsWithText(button, activity.getString(R.string.kt), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        idle();
        return layout((ViewGroup) ((ViewGroup) ((SetFragment) current(activity)).requireView()).getChildAt(1));
    }

    static ViewGroup layout(ViewGroup list) {
        // The mode bits 1 << 30 equal View.MeasureSpec.EXACTLY, so the list is forced to 1080 by
        // 4000. The layout pass at that size creates and places its row children; 4000 is tall
        // enough for the seven rows the tests index.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, 1 << 30), View.MeasureSpec.makeMeasureSpec(4000, 1 << 30));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
