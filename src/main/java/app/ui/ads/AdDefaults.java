package app.ui.ads;

import com.pridelor.adlibrary.QNetAd;

public final class AdDefaults {
    /**
     * Default click handler: returns false for every position and id, and ignores the listener.
     */
    public static boolean $default$adClick(QNetAd.OnQNetAdShowListener listener, int position, String id) {
        return false;
    }
}
