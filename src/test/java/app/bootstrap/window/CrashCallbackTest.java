/*
 * Checks which app store launchMarket aims at. The data is always the market details url for this
 * package. The intent's package depends on the device brand and on which store activities the fake
 * package manager holds.
 */
package app.bootstrap.window;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class CrashCallbackTest {
    final Application app = RuntimeEnvironment.getApplication();

    void store(String pkg) {
        // Registers an activity in pkg that handles default market VIEW intents, so the package
        // manager sees that store as installed.
        ComponentName details = new ComponentName(pkg, pkg + ".Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(details);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(details, filter);
    }

    String launch() {
        CrashCallback.getInstance().launchMarket(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), intent.getDataString());
        // A null package means the intent was left for any store to handle, and it is returned as
        // an empty string.
        return intent.getPackage() == null ? "" : intent.getPackage();
    }

    @Test
    public void brandStoreElseAnyStoreAndForOtherBrandsBaiduThenTencent() throws Exception {
        // With checkActivities on, startActivity fails for intents that no registered activity
        // resolves, so each launch needs some store present.
        shadowOf(app).checkActivities(true);
        ShadowBuild.setBrand("Xiaomi");
        store("com.other.market");
        // For this brand, an unrelated store is used only through an open intent, with no package
        // set.
        assertEquals("", launch());
        store("com.xiaomi.market");
        assertEquals("com.xiaomi.market", launch());
        ShadowBuild.setBrand("Acme");
        // For another brand, the stores known so far give no package either.
        assertEquals("", launch());
        store("com.tencent.android.qqdownloader");
        assertEquals("com.tencent.android.qqdownloader", launch());
        // Once both stores are installed, the later-registered one is chosen over the earlier one
        // for this brand.
        store("com.baidu.appsearch");
        assertEquals("com.baidu.appsearch", launch());
    }
}
