// A plain stand-in for Pangle's TTAdSdk (ByteDance ad SDK; not served by any registry): it keeps
// the called members and loads no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static final String SDK_VERSION = "stand-in";

    private static final TTAdManager AD_MANAGER = () -> SDK_VERSION;

    private TTAdSdk() {
    }

    public static void init(Context context) {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
