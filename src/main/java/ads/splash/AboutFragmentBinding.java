/*
 * Listens for a splash ad load and, when it succeeds, starts the stored activity class with the ad
 * position passed as the "adPosition" extra; a failed load does nothing. The three fields are set
 * once in the constructor and read only in loadSuccess.
 */
package ads.splash;

import android.content.Context;
import android.content.Intent;

import com.pridelor.adlibrary.QNetAd;

public class AboutFragmentBinding implements QNetAd.OnQNetAdLoadListener {
    public final Context context;
    public final int adPosition;
    public final Class activityClass;

    public AboutFragmentBinding(AdLauncher adLauncher, Context context, int i, Class cls) {
        this.context = context;
        this.adPosition = i;
        this.activityClass = cls;
    }

    @Override // com.pridelor.adlibrary.QNetAd.OnQNetAdLoadListener
    public void loadError(int i, String str) {
    }

    @Override // com.pridelor.adlibrary.QNetAd.OnQNetAdLoadListener
    public void loadSuccess() {
        Context context = this.context;
        int i = this.adPosition;
        Class cls = this.activityClass;
        String str = BrushHolder.TAG;
        Intent intent = new Intent(context, cls);
        intent.putExtra("adPosition", i);
        // BrushHolder reads the position back with the same "adPosition" key and falls back to 0
        // if it is absent.
        context.startActivity(intent);
    }
}
