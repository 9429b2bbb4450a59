/*
 * Watches the splashReady value for AboutFragmentBinding and starts its splash-ad step when the
 * value becomes true.
 */
package app.editor.puzzle.sticker.text.splash;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class Orientation implements Observer {

    public final AboutFragmentBinding activity;

    public Orientation(AboutFragmentBinding activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        Boolean ready = (Boolean) object;
        Objects.requireNonNull(activity);
        // A false emission does nothing, so the activity keeps waiting for a later true value.
        if (ready) {
            activity.showSplashAd();
        }
    }

}
