// A plain stand-in for the in-house ad SDK's entry point (com.pridelor.adlibrary; not in the
// first commit and not served). init() sets the SDK up without a network: its ad config says ads
// are shown (plain stand-in ads, see QNetAd) and reports are not sent; it starts the pieces of the
// SDK that the first commit holds (the reward-video close button, the Pangle init task).
package com.pridelor.adlibrary;

import android.content.Context;

import com.pridelor.adlibrary.data.AdConfigData;
import com.pridelor.adlibrary.ui.FloatingUI;

import java.util.ArrayList;

import app.ui.ads.SdkInitRunnable;
import qcom.common.util.LogUtil;

public final class QAdSdk {
    private static final QAdSdk INSTANCE = new QAdSdk();

    private volatile AdConfigData adConfig;

    private QAdSdk() {
    }

    public static QAdSdk getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String channel) {
        if (adConfig != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        AdConfigData config = new AdConfigData();
        config.setShowAds(true);
        config.setReport(false);
        config.config = new ArrayList<>();
        FloatingUI.getInstance().init(appContext);
        new SdkInitRunnable(appContext).run();
        adConfig = config;
        LogUtil.d("QAdSdk init channel:" + channel + " " + config);
    }

    /** True once init() has run and the ad config lets ads show. */
    public boolean isShowAd() {
        AdConfigData config = adConfig;
        return config != null && config.isShowAds();
    }
}
