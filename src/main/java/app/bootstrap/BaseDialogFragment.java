/*
 * Base for dialog fragments that inflate a subclass-chosen layout, show it centered on a
 * transparent background and log each lifecycle step to Bugly. A permission launcher registered at
 * construction calls onPermissionsGranted on full grant and otherwise shows camera or storage
 * toasts. Subclasses fill the hooks getLayoutRes, initView, isCancelableOnTouchOutside and
 * onPermissionsGranted; show adds the fragment again with state loss allowed.
 */
package app.bootstrap;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.bootstrap.window.ToastUtils;

import com.pridelor.libbase.R;
import com.tencent.bugly.crashreport.BuglyLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Objects;
import java.util.Set;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * Set in onAttach from the host context, so it is null before attachment; the permission
     * toasts use it.
     */
    public FragmentActivity activity;
    protected final ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * registerForActivityResult must run before the fragment is created, hence the constructor;
     * subclasses start a request with permissionLauncher.launch and an array of permission names.
     */
    public BaseDialogFragment() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            Set<String> keySet = result.keySet();
            String[] permissionKeysArray = keySet.toArray(new String[0]);
            // On any denial every requested key is checked, so the camera or storage toast shows
            // whenever that permission was requested, even if another one was the denied one. An
            // empty result holds no false and counts as fully granted.
            if (result.containsValue(false)) {
                for (String permission : permissionKeysArray) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        ToastUtils.show(activity, R.string.permission_not_camera);
                    } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.show(activity, R.string.permission_not_read_write_external_storage);
                    }
                }
            } else {
                onPermissionsGranted();
            }
        });
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    /**
     * Zero means no layout: onCreateView then returns null and no content is inflated.
     */
    @LayoutRes public int getLayoutRes() {
        return 0;
    }

    @Override public void dismiss() {
        // Allowing state loss avoids the exception thrown when dismissing after the host has saved
        // its state.
        dismissAllowingStateLoss();
    }

    public void onPermissionsGranted() {

    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        BuglyLog.d(getClass().getSimpleName(), "onAttach(()");
        // Throws ClassCastException if the host context is not a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuglyLog.d(getClass().getSimpleName(), "onCreate()");
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BuglyLog.d(getClass().getSimpleName(), "onCreateView()");
        View view = null;
        if (getLayoutRes() > 0) {
            view = inflater.inflate(getLayoutRes(), container, false);
        }
        // getDialog is null when the fragment is not shown as a dialog, so the window setup is
        // skipped then.
        if (getDialog() != null) {
            Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(isCancelableOnTouchOutside());
            Window window = getDialog().getWindow();
            if (window != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
        }
        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        BuglyLog.d(getClass().getSimpleName(), "onDestroy()");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        BuglyLog.d(getClass().getSimpleName(), "onDestroyView()");
    }

    @Override public void onDetach() {
        super.onDetach();
        BuglyLog.d(getClass().getSimpleName(), "onDetach(()");
    }

    @Override public void onPause() {
        super.onPause();
        BuglyLog.d(getClass().getSimpleName(), "onPause()");
    }

    @Override public void onResume() {
        super.onResume();
        BuglyLog.d(getClass().getSimpleName(), "onResume()");
    }

    @Override public void onStart() {
        super.onStart();
        BuglyLog.d(getClass().getSimpleName(), "onStart()");
    }

    @Override public void onStop() {
        super.onStop();
        BuglyLog.d(getClass().getSimpleName(), "onStop()");
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view, savedInstanceState);
    }

    public void initView(View view, Bundle savedInstanceState) {

    }

    public final Bundle getArgumentsSafe() {
        final Bundle argument = getArguments();
        if (argument == null) {
            // A missing arguments bundle yields a new empty Bundle so callers need no null check;
            // values put into it are not stored as the fragment's arguments.
            return new Bundle();
        }

        return argument;
    }

    @Override
    public void show(final FragmentManager fm, final String tag) {
        try {
            // This removal is queued ahead of the add transaction below, so the fragment is taken
            // out before being added again under the tag.
            fm.beginTransaction().remove(this).commit();
            // Reflectively clears the mDismissed/mShownByMe flags on a fresh DialogFragment instance
            final Class<?> cls = Class.forName("androidx.fragment.app.DialogFragment");
            final Constructor<?> constructor = cls.getConstructor();
            final Object instance = constructor.newInstance();
            Field mDismissed = cls.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(instance, false);
            Field mShownByMe = cls.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(instance, false);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        final FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets the dialog be added after the host has saved its state, where
        // commit would throw.
        ft.commitAllowingStateLoss();
    }
}
