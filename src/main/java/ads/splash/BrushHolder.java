/*
 * Base activity that shows a splash ad. It applies the app's locale, inflates its layout, reads
 * the ad position from the launching intent and posts an Orientation task to the main thread,
 * which creates the ad for that position and shows it in the container. Subclasses receive the
 * ad's close, skip, error and success events through the abstract methods, which
 * ContentLayoutBinding forwards.
 */
package ads.splash;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.adlibrary.QNetAd;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.concurrent.Executors;

import app.locale.support.LocaleUtils;
import photocollage.photoeditor.imageeditor.R;

public abstract class BrushHolder extends Activity {
    /**
     * CrashCallback declares its own TAG, which hides this one inside that subclass.
     */
    public static final String TAG = BrushHolder.class.getSimpleName();

    /**
     * Set by Orientation when the ad is created, and null until that posted task has run.
     */
    public QNetAd ad;

    public abstract void onAdClose();

    public abstract void onAdSkip();

    public abstract void onShowError(int i, String str);

    public abstract void onShowSuccess();
    public int adPosition = 0;

    @Override // android.app.Activity, android.content.ContextWrapper
    public void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleUtils.wrap(context));
    }

    @Override // android.app.Activity
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A language picked in the app is applied again after each configuration change handled
        // here; when the app follows the system language nothing is done.
        if (!LocaleUtils.isLocaleSwitchEnabled()) {
            LocaleUtils.setLocale(this, LocaleUtils.defaultLocale());
        }
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a6);
        // Defaults to position 0 when the launching intent carries no "adPosition" extra.
        this.adPosition = getIntent().getIntExtra("adPosition", 0);
        FrameLayout frameLayout = (FrameLayout) findViewById(androidx.navigation.ui.R.id.container);
        BuglyLog.d(TAG, "showSplashAd");
        Executors.newSingleThreadExecutor();
        Executors.newFixedThreadPool(3);
        // The ad is created and shown on a later main-thread turn, after onCreate has returned.
        // Orientation reads adPosition, which is already set above.
        new Handler(Looper.getMainLooper()).post(new Orientation(this, frameLayout));
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back and home keys are swallowed while the splash ad is shown
        if (i == 4 || i == 3) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
