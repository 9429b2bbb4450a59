/*
 * Forwards a click to the doodle layout's callback as a cancel.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public final class CancelClickListener implements View.OnClickListener {
    public final DoodleViewLayout doodleLayout;

    @Override
    public final void onClick(View view) {
        final DoodleViewLayout.DrawableGroup cb = doodleLayout.callback;

        // With no callback set, the click does nothing.
        if (cb != null) {
            cb.onCancel();
        }
    }

    public CancelClickListener(DoodleViewLayout layout) {
        doodleLayout = layout;
    }
}
