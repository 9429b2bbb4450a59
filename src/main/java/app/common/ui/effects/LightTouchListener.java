package app.common.ui.effects;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.LightLayout;

import java.util.Objects;

/**
 * Hides the loading view on ACTION_DOWN and shows it again on ACTION_UP or
 * ACTION_CANCEL unless the layout is already loaded. Always consumes the event.
 */
public final class LightTouchListener implements View.OnTouchListener {
    public final LightLayout lightLayout;

    public LightTouchListener(LightLayout lightLayout) {
        this.lightLayout = lightLayout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        LightLayout light = lightLayout;
        Objects.requireNonNull(light);
        // Other actions, such as ACTION_MOVE, leave the loading view unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                light.binding.loadingView.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Once the layout is loaded, the view stays hidden after release.
                if (!light.loaded) {
                    light.binding.loadingView.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Returning true on ACTION_DOWN is what makes the later UP and CANCEL events arrive here.
        return true;
    }
}
