/*
 * Hides the tip by posting false to the shared tip visibility when the observed flag becomes true,
 * and a false value changes nothing. postValue may be called from any thread and delivers on the
 * main thread later.
 */
package app.editor.puzzle.sticker;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ResetTriggerObserver implements Observer {
    public final ClickTracker clickTracker;

    public ResetTriggerObserver(ClickTracker clickTracker) {
        this.clickTracker = clickTracker;
    }

    @Override
    public final void onChanged(Object obj) {
        ClickTracker appContext = this.clickTracker;
        boolean triggered = ((Boolean) obj).booleanValue();
        Objects.requireNonNull(appContext);
        if (triggered) {
            appContext.appState.tipVisibility.postValue(Boolean.FALSE);
        }
    }
}
