/*
 * Runnable that initialises the ad SDK through TTAdManagerHolder, then logs the SDK version its ad
 * manager reports.
 */
package app.ui.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pridelor.adlibrary.bytedance.TTAdManagerHolder;

import qcom.common.util.LogUtil;

public final class SdkInitRunnable implements Runnable {
    public final Context context;

    public SdkInitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // Passing the application context keeps the SDK from holding the possibly shorter-lived
        // context this runnable was given.
        TTAdManagerHolder.init(context.getApplicationContext());
        LogUtil.d("穿山甲版本号："+TTAdSdk.getAdManager().getSDKVersion());
    }
}
