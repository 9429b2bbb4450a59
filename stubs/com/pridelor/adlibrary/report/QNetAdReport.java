// A plain stand-in for the in-house ad SDK's event report (com.pridelor.adlibrary; not in the
// first commit and not served): logs each ad event of one slot; nothing is sent anywhere.
package com.pridelor.adlibrary.report;

import qcom.common.util.LogUtil;

public class QNetAdReport {
    private final String slotId;
    private final String advertiserName;
    private final String adTypeName;

    public QNetAdReport(String slotId, String advertiserName, String adTypeName) {
        this.slotId = slotId;
        this.advertiserName = advertiserName;
        this.adTypeName = adTypeName;
    }

    public void loadAdSuccess() {
        log("loadAdSuccess");
    }

    public void showAdSuccess() {
        log("showAdSuccess");
    }

    public void onClickAdSkip() {
        log("onClickAdSkip");
    }

    public void onClickAdContent() {
        log("onClickAdContent");
    }

    public void onPageDestroy() {
        log("onPageDestroy");
    }

    private void log(String event) {
        LogUtil.d("QNetAdReport " + event + " slot:" + slotId + " advertiser:" + advertiserName + " type:" + adTypeName);
    }
}
