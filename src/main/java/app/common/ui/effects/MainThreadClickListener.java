/*
 * On click, this posts a CallbackRunnable for the effects layout to the main looper's handler, so
 * the callback runs on the main thread after the current click handling returns.
 */
package app.common.ui.effects;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class MainThreadClickListener implements View.OnClickListener {
    public final EffectsBackgroundLayout layout;

    public MainThreadClickListener(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        EffectsBackgroundLayout l = layout;
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(l));
    }
}
