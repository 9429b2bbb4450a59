/*
 * Sends each touch event to the touch listener held in the effects layout's binding and returns
 * its result. That listener therefore decides whether the event is consumed.
 */
package app.common.ui.effects;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class EffectsTouchListener implements View.OnTouchListener {
   public final EffectsBackgroundLayout effectsLayout;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The binding's listener is read on every event, so it must be set before the first touch
        // arrives.
        return this.effectsLayout.binding.touchListener.onTouch(view, motionEvent);
    }

    public EffectsTouchListener(EffectsBackgroundLayout effectsBackgroundLayout) {
        effectsLayout = effectsBackgroundLayout;
    }
}
