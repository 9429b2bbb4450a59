/*
 * Base activity that wraps its context through LocaleUtils, logs each lifecycle callback to
 * BuglyLog and passes onActivityResult on to every attached fragment. For storage access,
 * checkStoragePermissions either reports a grant straight away or shows a TopFloatingTip explainer
 * through requestPermissions and launches the system request through permissionLauncher. That
 * launcher's callback routes to onPermissionsGranted or onPermissionsDenied, both of which hide
 * the tip held in permissionHelper.
 */
package app.bootstrap;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.locale.support.LocaleUtils;
import app.widget.top.floating.TopFloatingTip;
import app.bootstrap.window.ToastUtils;

import com.pridelor.libbase.R;
import com.tencent.bugly.crashreport.BuglyLog;

import core.view.util.focus.WindowFocusHelper;

import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    public ViewModelProvider.Factory viewModelFactory;
    public ViewModelProvider viewModelProvider;
    /**
     * Explainer tip for the latest permission request; null until requestPermissions first runs,
     * then replaced on each call after the old one is hidden.
     */
    public TopFloatingTip permissionHelper;

    @Override
    public void attachBaseContext(Context newBase) {
        // Whatever context LocaleUtils.wrap returns becomes the activity's base, so resources for
        // this activity resolve through it.
        super.attachBaseContext(LocaleUtils.wrap(newBase));
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BuglyLog.d(getClass().getSimpleName(), "onActivityResult -> requestCode = " +
                requestCode + ",resultCode = " +
                resultCode + ",Intent data = " +
                data);
        // Each fragment gets the same result whatever the requestCode, so fragments must ignore
        // codes they did not issue.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        BuglyLog.d(getClass().getSimpleName(), "onBackPressed()");
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BuglyLog.d(getClass().getSimpleName(), "onConfigurationChanged()");
        // With locale switching off, a configuration change pins the activity back to
        // LocaleUtils.defaultLocale() instead of keeping the new one.
        if (!LocaleUtils.isLocaleSwitchEnabled()) {
            LocaleUtils.setLocale(this, LocaleUtils.defaultLocale());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuglyLog.d(getClass().getSimpleName(), "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuglyLog.d(getClass().getSimpleName(), "onDestroy()");
    }

    @Override
    public void onPause() {
        super.onPause();
        BuglyLog.d(getClass().getSimpleName(), "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        BuglyLog.d(getClass().getSimpleName(), "onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        BuglyLog.d(getClass().getSimpleName(), "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        BuglyLog.d(getClass().getSimpleName(), "onStop()");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BuglyLog.d(getClass().getSimpleName(), "onWindowFocusChanged:" + hasFocus);
        // Only focus gain reaches WindowFocusHelper; focus loss is just logged.
        if (hasFocus) {
            WindowFocusHelper.onFocusGained(this);
        }
    }

    /**
     * Receives every permission from the request, granted ones too. For example, if CAMERA was
     * granted but WRITE_EXTERNAL_STORAGE refused, both toasts still show. Permissions other than
     * those two get no message.
     */
    public void onPermissionsDenied(String... permissions) {
        if (permissionHelper != null) {
            permissionHelper.hide(this);
        }
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                ToastUtils.show(this, R.string.permission_not_camera);
            } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.show(this, R.string.permission_not_read_write_external_storage);
            }
        }
    }

    public void onPermissionsGranted(String... permissions) {
        if (permissionHelper != null) {
            permissionHelper.hide(this);
        }
    }

    /**
     * Only shows the explainer and does not ask the system. When several listed permissions match,
     * each one overwrites the title and description, so the last match's text stays on screen.
     */
    public void requestPermissions(String... permissions) {
        if (permissionHelper != null) {
            permissionHelper.hide(this);
        }
        permissionHelper = new TopFloatingTip();
        for (String permission : permissions) {
            // A permission without a case leaves the new tip created but never shown.
            switch (permission) {
                case Manifest.permission.CAMERA:
                    permissionHelper.show(this);
                    permissionHelper.setTitle(getString(R.string.text_permission_camera));
                    permissionHelper.setDescription(getString(R.string.text_permission_camera_desc));
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    permissionHelper.show(this);
                    permissionHelper.setTitle(getString(R.string.text_permission_phone_state));
                    permissionHelper.setDescription(getString(R.string.text_permission_phone_state_desc));
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    permissionHelper.show(this);
                    permissionHelper.setTitle(getString(R.string.text_permission_record_audio));
                    permissionHelper.setDescription(getString(R.string.text_permission_record_audio_desc));
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    permissionHelper.show(this);
                    permissionHelper.setTitle(getString(R.string.text_permission_storage_use));
                    permissionHelper.setDescription(getString(R.string.text_permission_storage_desc));
                    break;
            }
        }
    }

    public void checkStoragePermissions() {
        // Both storage permissions must be granted. If either is missing, both are requested
        // together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // The explainer goes up before launching so it stays visible behind the system dialog
            // until the callback hides it.
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionLauncher.launch(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            });
        }
    }

    /**
     * Registering in a field initializer happens at construction, before the activity starts,
     * which registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            String[] permissions = result.keySet().toArray(new String[0]);
            // An empty result, as when the request is cancelled, counts as denied, and one false
            // denies the whole batch. For example, {READ=true, WRITE=false} calls
            // onPermissionsDenied(READ, WRITE).
            if (result.isEmpty() || result.containsValue(false)) {
                onPermissionsDenied(permissions);
            } else {
                onPermissionsGranted(permissions);
            }
        }
    });
}
