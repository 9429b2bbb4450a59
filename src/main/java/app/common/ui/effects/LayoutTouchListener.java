/*
 * Shows the layout's secondBitmap view while a finger is down on the touched view and hides it
 * again when the gesture ends or is cancelled.
 */
package app.common.ui.effects;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

final public class LayoutTouchListener implements View.OnTouchListener {
    public final EffectsBackgroundLayout effectsLayout;

    public LayoutTouchListener(EffectsBackgroundLayout effectsLayout) {
        this.effectsLayout = effectsLayout;
    }

    @Override
    final public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                effectsLayout.binding.secondBitmap.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                effectsLayout.binding.secondBitmap.setVisibility(View.GONE);
                break;
        }
        // Returning true consumes every event, including DOWN, so the view keeps receiving the UP
        // or CANCEL that hides the bitmap. Other actions, such as MOVE, leave the visibility as it
        // is.
        return true;
    }
}
