/*
 * Serves as an abstract base for fragments whose views come from data binding: subclasses supply a
 * BindingConfig, and onCreateView inflates it, binds the view model and extra variables, then
 * looks up an optional toolbar and status-bar view. The host activity, set in onAttach, backs the
 * lazily created activity-scoped ViewModelProvider and the toast calls. A storage permission
 * request shows a floating explanation tip, launches the system request through
 * permissionLauncher, and routes the result to onPermissionsGranted or onPermissionsDenied, which
 * both hide the tip. Each lifecycle callback logs its name through BuglyLog.
 */
package app.bootstrap;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.widget.top.floating.TopFloatingTip;
import app.bootstrap.window.ToastUtils;
import app.locale.support.LocaleUtils;
import app.systembar.immersive.BarConfig;
import app.systembar.immersive.DrawableGroup;

import com.pridelor.libbase.R;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Map;

public abstract class BaseBindingFragment extends Fragment {

    public static final String TAG = BaseBindingFragment.class.getSimpleName();

    /**
     * Host activity cast in onAttach; null until then, so the view-model and toast helpers need
     * the fragment to be attached.
     */
    public AppCompatActivity activity;
    /**
     * Set at the end of binding setup in onCreateView; null before that, including while initView
     * runs.
     */
    public ViewDataBinding binding;
    /**
     * Stays null when the layout has no view with id toolbar, which turns the toolbar setters into
     * no-ops.
     */
    public Toolbar toolbar;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Both providers are created on first use and then reused; the activity one returns view
     * models shared with the host and its other fragments, the fragment one returns view models
     * scoped to this fragment.
     */
    public ViewModelProvider activityViewModelProvider;
    public ViewModelProvider fragmentViewModelProvider;

    public View statusBarView;

    /**
     * Floating tip explaining the pending permission request; replaced on each storage request and
     * hidden when the result arrives.
     */
    public TopFloatingTip permissionDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        // Only the superclass sees the wrapped context; the activity field keeps the original one,
        // which must be an AppCompatActivity or the cast below throws.
        super.onAttach(LocaleUtils.wrap(context));
        BuglyLog.d(getClass().getSimpleName(), "onAttach()");
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuglyLog.d(getClass().getSimpleName(), "onCreate()");
        setHasOptionsMenu(true);
        // initView runs here, before onCreateView, so a subclass cannot use binding or toolbar
        // inside it yet.
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BuglyLog.d(getClass().getSimpleName(), "onCreateView()");
        // Subclasses must fill layoutId, variableId, viewModel and variables; an empty variables
        // array just skips the loop below.
        BindingConfig bindingConfig = createBindingConfig();
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, bindingConfig.layoutId, container, false);
        // With the fragment as lifecycle owner, LiveData bound in the layout updates the views
        // while the fragment is active.
        dataBinding.setLifecycleOwner(this);
        //由ViewModel以及其他绑定的variables至variableId
        dataBinding.setVariable(bindingConfig.variableId, bindingConfig.viewModel);
        //绑定的其他variables
        SparseArray<Object> variables = bindingConfig.variables;
        int size = variables.size();
        // Each key is a binding variable id; setVariable returns false and sets nothing for an id
        // the layout does not declare.
        for (int i = 0; i < size; i++) {
            dataBinding.setVariable(variables.keyAt(i), variables.valueAt(i));
        }
        binding = dataBinding;
        //通用配置
        View rootView = binding.getRoot();
        Toolbar view = (Toolbar) rootView.findViewById(R.id.toolbar);
        try {
            if (view != null) {
                toolbar = view;
                // Tapping the navigation icon is handled by NavigateUpClickListener, which
                // receives this fragment.
                toolbar.setNavigationOnClickListener(new NavigateUpClickListener(this));
            } else {
                Log.w(TAG, "May be you are not define an id named 'toolbar' in your layout.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //尝试找到statusBarView用以设置状态栏，没找到再尝试设置toolbar
        statusBarView = this.binding.getRoot().findViewById(R.id.status_bar_view);
        // The status-bar view takes priority and gets the status bar height as padding; only when
        // it is absent is the toolbar passed to setTitleBar instead. Neither step runs unless a
        // subclass makes shouldRequestPermissions return true.
        if (shouldRequestPermissions()) {
            if (statusBarView != null) {
                View[] view1 = {statusBarView};
                FragmentActivity fragmentActivity = getActivity();
                DrawableGroup.applyStatusBarPadding(fragmentActivity, new BarConfig(fragmentActivity).statusBarHeight, view1);
            } else if (toolbar != null) {
                View[] view1 = {toolbar};
                FragmentActivity fragmentActivity = getActivity();
                DrawableGroup.setTitleBar(fragmentActivity, new BarConfig(fragmentActivity).statusBarHeight, view1);
            }
        }
        return binding.getRoot();
    }

    /**
     * This callback and the lifecycle ones below only log, tagged with the concrete subclass name,
     * so the log shows which fragment passed through which state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BuglyLog.d(getClass().getSimpleName(), "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BuglyLog.d(getClass().getSimpleName(), "onDestroyView()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BuglyLog.d(getClass().getSimpleName(), "onDetach()");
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        BuglyLog.d(getClass().getSimpleName(), "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 获取{@link BindingConfig}给{@link BindingConfig}的所有属性赋值
     */
    public abstract BindingConfig createBindingConfig();

    public abstract void initView();

    public void setToolbarTitle(@StringRes int strResId) {
        // getText needs an attached fragment and is resolved even when there is no toolbar to
        // receive it.
        @SuppressWarnings("ConstantConditions")
        CharSequence charSequence = getText(strResId);
        if (toolbar != null) {
            toolbar.setTitle(charSequence);
        }
    }

    public void setToolbarNavigationIcon(@Nullable Drawable drawable) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(drawable);
        }
    }

    public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        // Built from the activity field, so call only after onAttach; later calls reuse the cached
        // provider.
        if (activityViewModelProvider == null) {
            activityViewModelProvider = new ViewModelProvider(activity);
        }
        return activityViewModelProvider.get(modelClass);
    }

    public <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        if (fragmentViewModelProvider == null) {
            fragmentViewModelProvider = new ViewModelProvider(this);
        }
        return fragmentViewModelProvider.get(modelClass);
    }

    /**
     * 申请列表中的所有权限都已经获得了用户的允许(或者已经是Granted的状态，不需要再申请)
     *
     * @param permissions 权限字符串
     */
    public void onPermissionsGranted(String... permissions) {
        // 隐藏权限说明悬浮消息
        if (permissionDialog != null) {
            permissionDialog.hide(requireActivity());
        }
    }

    /**
     * 申请列表中存在一个或多个权限没有获得用户的允许(即用户在运行时权限弹出框中点击了禁止)
     *
     * @param permissions 权限字符串
     */
    public void onPermissionsDenied(String... permissions) {
        // 隐藏权限说明悬浮消息
        if (permissionDialog != null) {
            permissionDialog.hide(requireActivity());
        }

        // Only CAMERA and WRITE_EXTERNAL_STORAGE produce a toast; other names are ignored. A
        // denied storage request arrives with both storage names and yields one toast, for
        // WRITE_EXTERNAL_STORAGE.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                ToastUtils.show(activity, R.string.permission_not_camera);
            } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.show(activity, R.string.permission_not_read_write_external_storage);
            }
        }
    }



    /**
     * Asks for both storage permissions unless both are already granted, in which case
     * onPermissionsGranted is called at once with both names and no tip is shown.
     */
    public void requestStoragePermissions() {
        // 检查是否拥有读写外部存储的权限
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissionArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Hide the previous tip before replacing it so only one tip stays on screen.
            if (permissionDialog != null) {
                permissionDialog.hide(requireActivity());
            }
            permissionDialog = new TopFloatingTip();
            // For this array only the WRITE_EXTERNAL_STORAGE case matches, so the tip is shown
            // once with the storage title and description, and READ_EXTERNAL_STORAGE falls through
            // to default.
            for (String permission : permissionArray) {
                switch (permission) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                        TopFloatingTip tip = permissionDialog;
                        Activity fragmentActivity = requireActivity();
                        tip.show(fragmentActivity);
                        tip.setTitle(fragmentActivity.getString(R.string.text_permission_storage_use));
                        tip.setDescription(fragmentActivity.getString(R.string.text_permission_storage_desc));
                        break;
                    }
                    case Manifest.permission.CAMERA: {
                        TopFloatingTip tip = permissionDialog;
                        Activity fragmentActivity = requireActivity();
                        tip.show(fragmentActivity);
                        tip.setTitle(fragmentActivity.getString(R.string.text_permission_camera));
                        tip.setDescription(fragmentActivity.getString(R.string.text_permission_camera_desc));
                        break;
                    }
                    case Manifest.permission.RECORD_AUDIO: {
                        TopFloatingTip tip = permissionDialog;
                        Activity fragmentActivity = requireActivity();
                        tip.show(fragmentActivity);
                        tip.setTitle(fragmentActivity.getString(R.string.text_permission_record_audio));
                        tip.setDescription(fragmentActivity.getString(R.string.text_permission_record_audio_desc));
                        break;
                    }
                    case Manifest.permission.READ_PHONE_STATE: {
                        TopFloatingTip tip = permissionDialog;
                        Activity fragmentActivity = requireActivity();
                        tip.show(fragmentActivity);
                        tip.setTitle(fragmentActivity.getString(R.string.text_permission_phone_state));
                        tip.setDescription(fragmentActivity.getString(R.string.text_permission_phone_state_desc));
                        break;
                    }
                    default:
                        break;
                }
            }
            // The result arrives later in permissionLauncher's callback, which hides the tip
            // through the granted or denied handler.
            permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            onPermissionsGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 申请权限结果的回调
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> permissions) {
                    // The map holds one entry per requested permission, and all its keys are
                    // forwarded either way, so the denied handler also gets names that were
                    // granted. Registering in a field initializer keeps registration before the
                    // fragment is created, as the result API requires.
                    String[] permissionsArray = permissions.keySet().toArray(new String[0]);
                    // Example: {WRITE_EXTERNAL_STORAGE=true, READ_EXTERNAL_STORAGE=false} contains
                    // false, so both names go to onPermissionsDenied.
                    if (permissions.containsValue(false)) {
                        //任一权限未被授予
                        onPermissionsDenied(permissionsArray);
                    } else {
                        //全部权限均已被授予
                        onPermissionsGranted(permissionsArray);
                    }
                }
            });

    /**
     * @return 是否按状态栏调整 statusBarView 或 toolbar，默认 false
     */
    public boolean shouldRequestPermissions() {
        // Subclasses return true to have onCreateView pad statusBarView or set the toolbar as a
        // title bar; the default leaves both untouched.
        return false;
    }

}
