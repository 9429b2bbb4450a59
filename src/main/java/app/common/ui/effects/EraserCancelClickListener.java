/*
 * Passes a cancel click on the eraser layout to its save callback's onCancel.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;
import com.rennelia.imagelibrary.view.EraserBitmapLayout;

public final class EraserCancelClickListener implements View.OnClickListener {
    public final EraserBitmapLayout layout;

    public EraserCancelClickListener(EraserBitmapLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set after construction is still used; while
        // it is null, the click does nothing.
        DoodleViewLayout.DrawableGroup cb = layout.saveCallback;
        if (cb != null) {
            cb.onCancel();
        }
    }
}
