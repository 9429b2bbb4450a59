/*
 * Adapts the ad library's show listener to a BrushHolder. Each of the four show events, with the
 * error code and message unchanged, is forwarded to the matching abstract callback on the activity
 * passed in.
 */
package ads.splash;

import com.pridelor.adlibrary.QNetAd;

public class ContentLayoutBinding implements QNetAd.OnQNetAdShowListener {
    public final BrushHolder activity;

    public ContentLayoutBinding(BrushHolder brushHolder) {
        this.activity = brushHolder;
    }

    @Override // com.pridelor.adlibrary.QNetAd.OnQNetAdShowListener
    public void adClose() {
        this.activity.onAdClose();
    }

    @Override // com.pridelor.adlibrary.QNetAd.OnQNetAdShowListener
    public void adSkip() {
        this.activity.onAdSkip();
    }

    @Override // com.pridelor.adlibrary.QNetAd.OnQNetAdShowListener
    public void showError(int i, String str) {
        this.activity.onShowError(i, str);
    }

    @Override // com.pridelor.adlibrary.QNetAd.OnQNetAdShowListener
    public void showSuccess() {
        this.activity.onShowSuccess();
    }
}
