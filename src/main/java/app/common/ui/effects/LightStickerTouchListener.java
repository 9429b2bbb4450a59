/*
 * Sends each touch event to the touch handler held in the light layout's binding and returns its
 * result, so that handler decides whether the event is consumed.
 */
package app.common.ui.effects;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.LightLayout;

public final class LightStickerTouchListener implements View.OnTouchListener {
   public final LightLayout lightLayout;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The binding field is read on every event and must be set before the first touch.
        return this.lightLayout.binding.loadedInfo.onTouch(view, motionEvent);
    }

    public LightStickerTouchListener(LightLayout lightLayout) {
        this.lightLayout = lightLayout;
    }
}
