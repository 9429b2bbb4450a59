/*
 * Acts as a press-to-compare control. While a touch is down the image view gets a NONE filter, and
 * on release or cancel the layout's current filter is put back.
 */
package app.common.ui.effects;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

import app.filter.FilterTypes;

// Shows the unfiltered image while pressed and restores the current filter on release or cancel
public final class ColorMixingTouchListener implements View.OnTouchListener {

    public final ColorMixingLayout colorMixingLayout;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ColorMixingLayout layout = colorMixingLayout;
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; other actions change
        // nothing.
        if (action != 0) {
            if (action == 1 || action == 3) {
                // With no current filter the image is left untouched in both directions.
                if (layout.currentFilter != null) {
                    layout.imageView.setFilter(layout.currentFilter);
                }
            }
        } else if (layout.currentFilter != null) {
            layout.imageView.setFilter(FilterTypes.createFilter(
                    layout.getContext(), FilterTypes.FilterType.NONE));
        }
        // Returning true consumes the down event, so the later up or cancel events still arrive
        // here.
        return true;
    }

    public ColorMixingTouchListener(ColorMixingLayout colorMixingLayout) {
        this.colorMixingLayout = colorMixingLayout;
    }
}
