/*
 * Runs on the main thread after BrushHolder.onCreate. It builds a splash ad for the activity's
 * adPosition with a listener that sends show events back to that activity, and stores the ad in
 * the activity's ad field before showing it.
 */
package ads.splash;

import android.view.ViewGroup;

import com.pridelor.adlibrary.QNetAd;

import java.util.Objects;

/** Creates the splash ad for the given activity and shows it in the container. */
public final class Orientation implements Runnable {
    public final BrushHolder activity;
    public final ViewGroup container;

    public Orientation(BrushHolder brushHolder, ViewGroup viewGroup) {
        this.activity = brushHolder;
        this.container = viewGroup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BrushHolder brushHolder = this.activity;
        ViewGroup viewGroup = this.container;
        // Throws NullPointerException when no activity was given, before any ad is built.
        Objects.requireNonNull(brushHolder);
        QNetAd create = new QNetAd.Builder().setPosition(brushHolder.adPosition).setShowListener(new ContentLayoutBinding(brushHolder)).create();
        brushHolder.ad = create;
        create.showSplashAd(viewGroup);
    }
}
