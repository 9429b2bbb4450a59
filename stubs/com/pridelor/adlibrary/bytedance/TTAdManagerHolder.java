// A plain stand-in for the in-house ad SDK's Pangle holder (com.pridelor.adlibrary; not in the
// first commit and not served): starts the Pangle stand-in once.
package com.pridelor.adlibrary.bytedance;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TTAdManagerHolder {
    private static boolean sInit;

    private TTAdManagerHolder() {
    }

    public static synchronized void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context);
            sInit = true;
        }
    }
}
