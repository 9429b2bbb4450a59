// A plain stand-in for the in-house ad SDK's ad object (com.pridelor.adlibrary; not in the first
// commit and not served). No ad network is asked: loadSplashAd() succeeds when the SDK is set up
// and shows ads (else it reports an error), and marks the position as loaded; showSplashAd() shows
// a plain stand-in ad view for a loaded position (skip button with a 5-second countdown), else it
// reports a show error. Callbacks run on the main thread.
package com.pridelor.adlibrary;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridelor.adlibrary.ad.MyNativeAd;
import com.pridelor.adlibrary.report.QNetAdReport;
import com.pridelor.adlibrary.view.QNetAdLayout;

import java.util.HashSet;
import java.util.Set;

import app.ui.ads.AdDefaults;
import app.ui.ads.nativead.AdCloseClickListener;

public class QNetAd {
    public static final int ERROR_NOT_SHOWING_ADS = -1;
    public static final int ERROR_NOT_LOADED = -2;
    public static final int ERROR_NO_CONTAINER = -3;
    private static final int SPLASH_SECONDS = 5;

    /** Positions whose ad has loaded and not been shown yet. */
    private static final Set<Integer> loadedPositions = new HashSet<>();

    private final int position;
    private final OnQNetAdLoadListener loadListener;
    private final OnQNetAdShowListener showListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnQNetAdLoadListener {
        void loadError(int code, String msg);

        void loadSuccess();
    }

    public interface OnQNetAdShowListener {
        void adClose();

        void adSkip();

        void showError(int code, String msg);

        void showSuccess();

        /** Asked when the ad is tapped; true means the app handled the tap. */
        default boolean adClick(int position, String id) {
            return AdDefaults.$default$adClick(this, position, id);
        }
    }

    public static class Builder {
        private int position;
        private OnQNetAdLoadListener loadListener;
        private OnQNetAdShowListener showListener;

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setLoadListener(OnQNetAdLoadListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        public Builder setShowListener(OnQNetAdShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public QNetAd create() {
            return new QNetAd(this);
        }
    }

    private QNetAd(Builder builder) {
        this.position = builder.position;
        this.loadListener = builder.loadListener;
        this.showListener = builder.showListener;
    }

    public void loadSplashAd(Context context) {
        final boolean showAds = QAdSdk.getInstance().isShowAd();
        if (showAds) {
            synchronized (loadedPositions) {
                loadedPositions.add(position);
            }
        }
        mainHandler.post(() -> {
            if (loadListener == null) {
                return;
            }
            if (showAds) {
                loadListener.loadSuccess();
            } else {
                loadListener.loadError(ERROR_NOT_SHOWING_ADS, "ads are not shown");
            }
        });
    }

    public void showSplashAd(ViewGroup container) {
        boolean loaded;
        synchronized (loadedPositions) {
            loaded = loadedPositions.remove(position);
        }
        if (container == null) {
            showError(ERROR_NO_CONTAINER, "no container");
            return;
        }
        if (!loaded) {
            showError(ERROR_NOT_LOADED, "no ad loaded for position " + position);
            return;
        }
        final String slotId = String.valueOf(position);
        final QNetAdReport report = new QNetAdReport(slotId, "qnet", "splash");
        report.loadAdSuccess();
        final MyNativeAd nativeAd = new MyNativeAd(showListener, report);
        Context context = container.getContext();
        final QNetAdLayout layout = new QNetAdLayout(context);
        layout.setBackgroundColor(Color.LTGRAY);

        TextView content = new TextView(context);
        content.setText("AD");
        content.setTextSize(48);
        content.setTextColor(Color.DKGRAY);
        content.setGravity(Gravity.CENTER);
        content.setOnClickListener(v -> {
            report.onClickAdContent();
            if (showListener != null) {
                showListener.adClick(position, slotId);
            }
        });
        layout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView skip = new TextView(context);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x88000000);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        skip.setPadding(2 * pad, pad, 2 * pad, pad);
        final AdCloseClickListener closeListener = new AdCloseClickListener(nativeAd, layout);
        skip.setOnClickListener(v -> {
            report.onClickAdSkip();
            if (showListener != null) {
                showListener.adSkip();
            }
            closeListener.onClick(v);
        });
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(pad, 3 * pad, pad, pad);
        layout.addView(skip, skipParams);

        layout.startCountdown(skip, SPLASH_SECONDS, () -> closeListener.onClick(layout));
        container.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        report.showAdSuccess();
        if (showListener != null) {
            showListener.showSuccess();
        }
    }

    private void showError(final int code, final String msg) {
        mainHandler.post(() -> {
            if (showListener != null) {
                showListener.showError(code, msg);
            }
        });
    }
}
