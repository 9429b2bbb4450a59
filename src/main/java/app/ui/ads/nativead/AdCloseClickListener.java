/*
 * Close-button listener for a native ad. It hides the ad's QNetAdLayout with GONE, so the layout
 * also frees its space, and then calls adClose on the MyNativeAd.
 */
package app.ui.ads.nativead;

import android.view.View;

import com.pridelor.adlibrary.ad.MyNativeAd;
import com.pridelor.adlibrary.view.QNetAdLayout;

public final class AdCloseClickListener implements View.OnClickListener {
    public final MyNativeAd ad;
    public final QNetAdLayout layout;

    public AdCloseClickListener(MyNativeAd ad, QNetAdLayout layout) {
        this.ad = ad;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        layout.setVisibility(View.GONE);
        ad.adClose();
    }
}
