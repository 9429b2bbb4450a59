/*
 * Activity that sets up the immersive screen, shows a privacy dialog while the isShowPrivacy flag
 * in MMKV is true, and wires observers for tip visibility, loaded config and splash readiness.
 * Touch dispatch asks for the phone state permission only when the last stamped request is over 48
 * hours old. The permission callbacks route a storage result into loadSplashAd, which requests an
 * ad only while appState reports both initialized and showSplash. A back press first offers a
 * rating dialog once before the activity closes.
 */
package app.editor.puzzle.sticker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import com.pridelor.adlibrary.QNetAd;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import app.dialog.EvaluateDialog;
import app.dialog.PrivacyPolicyDialog;
import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.listener.BaseActivity;
import ads.splash.AdLauncher;
import app.systembar.immersive.BarHideMode;
import app.systembar.immersive.BarSettings;
import app.systembar.immersive.DrawableGroup;
import common.core.base.util.AppInfoUtils;
import photocollage.photoeditor.imageeditor.R;

/**
 * Home screen: gates startup on privacy consent, permissions and SDK init before a splash ad
 * is requested.
 */
public class ClickTracker extends BaseActivity {
    public static final int UNSET = 0;
    public AppConfigViewModel viewModel;
    /**
     * Becomes true after any storage permission callback, granted or denied. While false, each
     * finished touch runs the 48 hour permission check in dispatchTouchEvent.
     */
    public boolean storageGranted = false;

    /**
     * Opens the given url in the app's browser activity.
     */
    public static void openBrowser(ClickTracker activity, String url) {
        Class hostActivity = null;
        try {
            // The browser activity is derived from the package's last segment, e.g. package
            // x.y.demo resolves to x.y.demo.ui.demoBrowserActivity.
            String[] split = activity.getPackageName().split("\\.");
            String className = split[split.length - 1];
            hostActivity = Class.forName(activity.getPackageName() + ".ui." + className + "BrowserActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // Without that class, the url is not opened at all.
            return;
        }
        Intent intent = new Intent(activity, hostActivity);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Requests the phone state permission on touch when the last request is older than
     * 48 hours and a permission is still missing.
     *
     * @param event The touch event being dispatched.
     * @return true if the event was consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!storageGranted) {
                MMKV mmkv = MMKV.defaultMMKV();
                long permissionTime = mmkv.decodeLong("permission_time", 0L);
                long diff = System.currentTimeMillis() - permissionTime;
                // 48 hours is 172,800,000 ms, which still fits in int. With no stored time, the
                // default 0 makes diff the whole epoch time, so the first touch after install
                // prompts. The prompt fires if phone state is missing or if either storage
                // permission is missing.
                if (diff > (1000 * 60 * 60 * 48)
                        && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED
                        || !(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED))) {
                    requestPhonePermission();
                    // Returning true consumes the ACTION_UP, so the view under the finger never
                    // receives it.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Intercept back pressed action.
     */
    @Override
    public void onBackPressed() {
        // Show the evaluate dialog once before exiting.
        if (!appState.evaluateShown && MMKV.defaultMMKV().decodeBool("is_show_evaluate_dialog", true)) {
            // Reached only while appState.evaluateShown is false and the persisted
            // is_show_evaluate_dialog flag, true by default, is set.
            EvaluateDialog dialog = new EvaluateDialog();
            dialog.feedbackTarget = new EvaluateDialog.FeedbackTarget() {

                @Override
                public void openBrowser() {
                    ClickTracker.openBrowser(ClickTracker.this, "market://details?id=" + getPackageName());
                }

                @Override
                public void onBackPressed() {
                    dialog.dismiss();
                    // The back press that opened the dialog was consumed, so the activity is
                    // closed here.
                    finish();
                }

            };
            dialog.show(getSupportFragmentManager(), "EvaluateDialogFragment");
            // With the flag set, the next back press falls through to the default handling.
            appState.evaluateShown = true;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.a5, null, false);
        Objects.requireNonNull(view, "rootView");
        // The cast requires the layout's root to be a FragmentContainerView; any other root throws
        // ClassCastException.
        setContentView((FragmentContainerView) view);
        // Hide the status bar.
        DrawableGroup systemBar = DrawableGroup.create(this);
        BarHideMode hideMode = BarHideMode.FLAG_HIDE_STATUS_BAR;
        systemBar.settings.hideMode = hideMode;
        if (AppInfoUtils.shouldHideNavigationBar()) {
            BarSettings settings = systemBar.settings;
            BarHideMode currentMode = settings.hideMode;
            settings.hideNavigationBar = currentMode == BarHideMode.FLAG_HIDE_NAVIGATION_BAR
                    || currentMode == BarHideMode.FLAG_HIDE_BAR;
        }
        systemBar.apply();
        // Check privacy dialog.
        MMKV mmkv = MMKV.defaultMMKV();
        boolean isShowPrivacyDialog = mmkv.decodeBool("isShowPrivacy", true);
        // When the flag is false, no dialog is shown and showSplash is cleared, which makes
        // loadSplashAd skip its request.
        if (!isShowPrivacyDialog) {
            appState.showSplash = false;
        } else {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
            dialog.dismissTarget = new BaseLayout(this);
            dialog.show(getSupportFragmentManager(), "PrivacyPolicyDialog");
        }
        // The provider is created only if none exists yet; the view model it returns is scoped to
        // this activity.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        viewModel = viewModelProvider.get(AppConfigViewModel.class);

        // Observe the visibility of ToolTip
        appState.tipVisibility.observe(this, new ResetTriggerObserver(this));
        // Observe configure ready
        viewModel.config.observe(this, new BrushHolder(this));
        // Observe whether the splash ad is ready
        appState.splashReady.observe(this, new ContentLayoutBinding(this));
    }

    /**
     * Callback when permissions are denied.
     */
    @Override
    public void onPermissionsDenied(String... permissions) {
        super.onPermissionsDenied(permissions);
        // Each permission is handled on its own. A phone state denial takes the same path as a
        // grant. A storage denial shows a toast but still requests the splash ad and sets
        // storageGranted, which stops further touch prompts.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                onPhoneStateGranted();
            } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.showIfAlive(this, getString(R.string.a9));
                loadSplashAd();
                storageGranted = true;
            }

        }
    }

    public final void requestPhonePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            // If the permission is already held, the call goes straight to the grant callback with
            // no system prompt.
            onPermissionsGranted(Manifest.permission.READ_PHONE_STATE);
        } else {
            requestPermissions(Manifest.permission.READ_PHONE_STATE);
            permissionLauncher.launch(new String[]{Manifest.permission.READ_PHONE_STATE});
        }
        // Record the permission request time.
        MMKV mmkv = MMKV.defaultMMKV();
        // The timestamp is written on both branches, which restarts the 48 hour window that
        // dispatchTouchEvent checks.
        mmkv.encode("permission_time", System.currentTimeMillis());
    }

    /**
     * Callback when permission is granted.
     *
     * @param permissions The granted permissions.
     */
    @Override
    public void onPermissionsGranted(String... permissions) {
        // permissionHelper may be null; when present, it is hidden before the grants are
        // processed.
        if (permissionHelper != null) {
            permissionHelper.hide(this);
        }
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // A storage grant both requests the splash ad and ends the touch-triggered checks
                // through storageGranted.
                loadSplashAd();
                storageGranted = true;
            } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                onPhoneStateGranted();
            }
        }
    }

    /**
     * Request a splash advertisement.
     */
    public final void loadSplashAd() {
        CheckableCardBinding state = appState;
        // Both flags must hold: initialized marks finished SDK startup, and showSplash is the flag
        // onCreate clears.
        if (state.initialized && state.showSplash) {
            Class hostActivity = null;
            try {
                String[] split = getPackageName().split("\\.");
                String pageName = split[split.length - 1];
                // This uses the same naming scheme as openBrowser with a SplashActivity suffix. If
                // the class is missing, the error is printed and hostActivity stays null.
                hostActivity = Class.forName(getPackageName() + ".ui." + pageName + "SplashActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            AdLauncher launcher = AdLauncher.Holder.INSTANCE;
            // Splash ad request for position 1. Its load listener gets the launcher singleton,
            // this activity, the same position and the splash activity class.
            final QNetAd netAd = new QNetAd.Builder()
                    .setPosition(1)
                    .setLoadListener(new ads.splash.AboutFragmentBinding(launcher, ClickTracker.this,
                            1, hostActivity))
                    .create();
            netAd.loadSplashAd(this);
        }
    }

}
