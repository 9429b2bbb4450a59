package com.pridelor.adlibrary.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.activity.base.TTRewardVideoActivity;
import com.pridelor.adlibrary.QNetAd;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;

import qcom.common.util.IdentifierUtil;
import qcom.common.util.LogUtil;

import app.ui.ads.dialog.DialogDismissListener;

/**
 * Process-wide singleton that overlays a close button on reward-video activities and asks for
 * confirmation before finishing them. It keeps the current button and the listener across
 * activities.
 */
public class FloatingUI {

    /**
     * INSTANCE is created only on the first getInstance() call, when this holder class is first
     * loaded.
     */
    public static class SingleInstanceHolder {
        //静态初始化器，由JVM来保证线程安全(只会加载一次)
        private static final FloatingUI INSTANCE = new FloatingUI();

        private SingleInstanceHolder() {
        }
    }

    private ImageButton floatView;

    private boolean showCloseButton = false;
    private QNetAd.OnQNetAdShowListener mShowListener;

    public static FloatingUI getInstance() {
        return SingleInstanceHolder.INSTANCE;
    }

    /**
     * 是否投入关闭按钮
     */
    private boolean isAddFloat(@NonNull Activity activity) {
        // One-shot flag: it is cleared on the first check whatever the activity is, so a
        // setShowCloseButton() call is used up even by a non-reward activity.
        if (showCloseButton) {
            showCloseButton = false;
            //现在在广告前才显示关闭按钮
            if (activity instanceof TTRewardVideoActivity ||
                    activity instanceof RewardvideoPortraitADActivity ||
                    activity instanceof RewardvideoLandscapeADActivity) {
                return true;
            }
        }
        return false;
    }

    private void addFloatView(Activity activity) {
        // Detach any earlier button first so only one exists and its reference is not overwritten
        // while still attached.
        removeFloatView(activity);
        //初始化WindowManager
        WindowManager windowManager = (WindowManager) activity.getSystemService(
                Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.START | Gravity.TOP;
        //设置悬浮窗口位置
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Offsets are in dp, truncated to whole pixels; at density 3.0, x = 120 px and y = 75 px
        // from the top-left corner.
        params.x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        params.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dm);
        /*
         *这里的flags意思是设置Window不会获取焦点，但仍然可以接受触摸。
         */
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // TYPE_APPLICATION needs no overlay permission but lives only as long as the activity's
        // window. Not focusable, so back and key events still reach the activity.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Transparent format so only the icon is visible.
        params.format = PixelFormat.TRANSPARENT;

        //初始化浮动窗体按钮
        floatView = new ImageButton(activity);
        floatView.setBackgroundColor(
                activity.getResources().getColor(android.R.color.transparent));
        // Resolved by name at runtime, so the host app must ship a mipmap with exactly this name.
        int drawaId =
                IdentifierUtil.getMipmapIdentifier(activity, "qnet_ad_ic_dialog_close");
        floatView.setImageResource(drawaId);
        // A tap does not close anything directly; it opens the confirmation dialog first.
        floatView.setOnClickListener(v -> showTipDialog(activity));
        //添加floatView
        windowManager.addView(floatView, params);
    }

    /**
     * Detaches only while the activity is not finishing and the view is attached. The reference is
     * cleared in every case, so a second call does nothing.
     */
    private void removeFloatView(Activity activity) {
        if (floatView != null) {
            if (!activity.isFinishing()) {
                WindowManager windowManager =
                        (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                if (floatView.isAttachedToWindow()) {
                    windowManager.removeViewImmediate(floatView);
                }
            }
            floatView = null;
        }
    }

    private void showTipDialog(Activity activity) {
        AlertDialog dialog =
                new AlertDialog.Builder(activity).create();
        if (dialog != null && !dialog.isShowing()){
            // show() must come first: AlertDialog installs its own content when shown, and setting
            // the content view afterwards replaces it.
            dialog.show();
            Window window = dialog.getWindow();
            View inflate = View.inflate(activity,
                    IdentifierUtil.getLayoutIdentifier(activity, "qnet_ad_alert_dialog"),
                    null);
            // Width 310 dp, e.g. 930 px at density 3.0; height wraps the content.
            window.setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 310,
                            activity.getResources().getDisplayMetrics()),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setContentView(inflate);
            // Transparent so the custom layout's own background replaces the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            inflate.findViewById(IdentifierUtil.getIDIdentifier(activity,
                    "qnet_negative")).setOnClickListener(v -> {
                // A second tap after finish() is ignored, so adClose fires at most once per
                // activity.
                if (!activity.isFinishing()){
                    dialog.dismiss();
                    activity.finish();
                    if (mShowListener != null) {
                        mShowListener.adClose();
                    }
                }
            });
            inflate.findViewById(IdentifierUtil.getIDIdentifier(activity,
                    "qnet_positive")).setOnClickListener(new DialogDismissListener(dialog));
        }
    }

    /**
     * Each call registers another callback set on the Application, so call it once per process.
     */
    public void init(Context context){
        ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(@NonNull Activity activity,
                            @Nullable Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(@NonNull Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(@NonNull Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(@NonNull Activity activity) {
                        LogUtil.d("onActivityPaused:"+activity);
                    }

                    @Override
                    public void onActivityStopped(@NonNull Activity activity) {
                        LogUtil.d("onActivityStopped:"+activity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(@NonNull Activity activity,
                            @NonNull Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity) {
                    }

                    @Override
                    public void onActivityPostCreated(@NonNull Activity activity,
                            @Nullable Bundle savedInstanceState) {
                    }
                });
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    /**
     * Arms the one-shot flag consumed by isAddFloat.
     */
    public void setShowCloseButton() {
        this.showCloseButton = true;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one. The singleton holds it
     * until then.
     */
    public void setShowListener(QNetAd.OnQNetAdShowListener mShowListener) {
        this.mShowListener = mShowListener;
    }
}
