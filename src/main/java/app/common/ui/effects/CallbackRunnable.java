/*
 * Tells the layout's lightListener that processing has completed, and does nothing when no
 * listener is set.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class CallbackRunnable implements Runnable {
    public final EffectsBackgroundLayout layout;

    public CallbackRunnable(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.lightListener != null) {
            layout.lightListener.onProcessCompleted();
        }
    }
}
