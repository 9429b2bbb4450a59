// A plain stand-in for the in-house ad SDK's shown-ad object (com.pridelor.adlibrary; not in the
// first commit and not served): closing it reports the page's end and tells the show listener,
// once.
package com.pridelor.adlibrary.ad;

import com.pridelor.adlibrary.QNetAd;
import com.pridelor.adlibrary.report.QNetAdReport;

public class MyNativeAd {
    private final QNetAd.OnQNetAdShowListener showListener;
    private final QNetAdReport report;
    private boolean closed;

    public MyNativeAd(QNetAd.OnQNetAdShowListener showListener, QNetAdReport report) {
        this.showListener = showListener;
        this.report = report;
    }

    public void adClose() {
        if (closed) {
            return;
        }
        closed = true;
        if (report != null) {
            report.onPageDestroy();
        }
        if (showListener != null) {
            showListener.adClose();
        }
    }
}
