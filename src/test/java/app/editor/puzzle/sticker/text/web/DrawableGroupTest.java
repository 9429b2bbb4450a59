/*
 * Drives the in-app browser activity under Robolectric and checks what it loads, starts or
 * finishes. Each test launches it through open, which points an Intent at the browser activity and
 * runs it to resumed. Each test then reads the shadow of its WebView through web, or the
 * activity's shadow for started activities. The tests share only application-wide state: the
 * device settings and the tracker's activity stack, which the last test empties before it runs.
 */
package app.editor.puzzle.sticker.text.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;
import app.editor.puzzle.sticker.ClickTracker;
import app.widget.top.order.ActivityHolder;
import photocollage.photoeditor.imageeditor.ui.imageeditorBrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawableGroupTest {
    /**
     * Tests append paths such as image/tutorial directly, so the value must keep its trailing
     * slash.
     */
    static final String HOST = "http://www.apphost.example:27016/";

    static DrawableGroup open(Intent intent) {
        // setClass replaces any component already on the intent, so callers pass only data or
        // extras. setup() brings the activity to resumed, so the first page load has already been
        // issued when this returns.
        return Robolectric.buildActivity(imageeditorBrowserActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), imageeditorBrowserActivity.class)).setup().get();
    }

    static DrawableGroup open(String url) {
        return open(new Intent().setData(Uri.parse(url)));
    }

    static ShadowWebView web(DrawableGroup browser) {
        // The webView field is a holder; getView yields the WebView whose Robolectric shadow
        // records loaded URLs and back calls.
        return shadowOf((WebView) browser.webView.getView());
    }

    @Test
    public void loadsTheUrlOfTheDataItsUrlQueryOrTheExtra() {
        assertEquals("http://www.page.example/secret", web(open("http://www.page.example/secret")).getLastLoadedUrl());
        assertEquals(HOST + "secret?brand=qnet", web(open(HOST + "secret")).getLastLoadedUrl());
        assertEquals("http://www.page.example/a", web(open("photo://web?url=http://www.page.example/a")).getLastLoadedUrl());
        assertEquals("https://www.page.example/b", web(open(new Intent().putExtra("url", "www.page.example/b"))).getLastLoadedUrl());
    }

    @Test
    public void helpShareAndCloseThatGoesBackInHistoryThenLeaves() {
        DrawableGroup browser = open(HOST + "image/tutorial");
        // Help replaces the tutorial path with the feedback page on the same host.
        browser.helpView.performClick();
        assertEquals(HOST + "image/feedback", web(browser).getLastLoadedUrl());
        browser.shareButton.performClick();
        // The share button starts a chooser, which carries the real send intent in EXTRA_INTENT.
        // Its text is the page first opened, not the feedback page loaded since.
        Intent send = shadowOf(browser).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(HOST + "image/tutorial", send.getStringExtra(Intent.EXTRA_TEXT));
        // With history available, close steps back once instead of finishing. Only when canGoBack
        // is false does the same button finish the activity.
        web(browser).setCanGoBack(true);
        browser.closeButton.performClick();
        assertEquals(1, web(browser).getGoBackInvocations());
        web(browser).setCanGoBack(false);
        browser.closeButton.performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void taobaoSchemeAsksBeforeLeavingAndTheFileChooserReturnsThePick() {
        DrawableGroup browser = open(HOST + "image/faq");
        WebView view = (WebView) browser.webView.getView();
        // A true return means the WebView does not load the link itself, and nothing is started
        // until the dialog is answered.
        assertTrue(web(browser).getWebViewClient().shouldOverrideUrlLoading(view, "taobao://item.taobao.com/i"));
        assertNull(shadowOf(browser).getNextStartedActivity());
        // The NEGATIVE button is the one that leaves for the link: the started intent carries the
        // link as its data.
        DialogActionExtKt.getActionButton(browser.dialog, WhichButton.NEGATIVE).performClick();
        assertEquals("taobao://item.taobao.com/i", shadowOf(browser).getNextStartedActivity().getDataString());
        // a second link asks again, for itself
        assertTrue(web(browser).getWebViewClient().shouldOverrideUrlLoading(view, "taobao://item.taobao.com/j"));
        DialogActionExtKt.getActionButton(browser.dialog, WhichButton.NEGATIVE).performClick();
        assertEquals("taobao://item.taobao.com/j", shadowOf(browser).getNextStartedActivity().getDataString());
        // A one-element array, so the lambda can store the Uris the callback receives.
        Uri[][] picked = {null};
        web(browser).getWebChromeClient().onShowFileChooser(view, uris -> picked[0] = uris, null);
        // -1 is Activity.RESULT_OK. The result's data Uri comes back through the callback as the
        // first picked Uri.
        shadowOf(browser).receiveResult(shadowOf(browser).getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.parse("content://files/1")));
        assertEquals(Uri.parse("content://files/1"), picked[0][0]);
    }

    @Test
    public void javascriptBridge() throws Exception {
        // Gives the device an ANDROID_ID before the activity is created.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        DrawableGroup browser = open(HOST + "image/feedback");
        // JsBridge is an inner class, so it is built on this browser instance and its methods are
        // called directly, as page script would call them.
        DrawableGroup.JsBridge bridge = browser.new JsBridge();
        // getUserInfo returns a JSON string; only its packageName field is checked.
        assertEquals(browser.getPackageName(), new JSONObject(bridge.getUserInfo()).getString("packageName"));
        bridge.skipAppMarket("com.other.app");
        assertEquals("market://details?id=com.other.app", shadowOf(browser).getNextStartedActivity().getDataString());
        // With no WebView history, onBack from the page finishes the activity outright.
        bridge.onBack();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void backRelaunchesTheMainActivityWhenTheBrowserIsTheLastOne() throws Exception {
        // Empties the shared activity stack so the browser is the only tracked activity. Without
        // this, activities left by earlier tests would be on the stack when back is pressed.
        ActivityHolder.Companion.tracker.activityStack.clear();
        open(HOST + "service").onBackPressed();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The relaunched activity is checked by type: ClickTracker or any subclass passes.
        assertTrue(ClickTracker.class.isAssignableFrom(Class.forName(main.getComponent().getClassName())));
    }
}
