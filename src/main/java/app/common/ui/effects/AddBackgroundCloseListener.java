/*
 * Handles a click by clearing the selection in the fragment reached through the add-background
 * layout's listener, and does nothing when that listener is unset.
 */
package app.common.ui.effects;

import android.view.View;

import app.main.puzzle.editor.edit.support.AddBackgroundListener;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class AddBackgroundCloseListener implements View.OnClickListener {
    public final AddBackgroundLayout layout;

    @Override
    public final void onClick(View v) {
        AddBackgroundLayout.BackgroundAddListener listener = layout.listener;
        // The listener must be an AddBackgroundListener, because the cast throws
        // ClassCastException for any other type.
        if (listener != null) {
            ((AddBackgroundListener) listener).fragment.resetSelection();
        }
    }

    public AddBackgroundCloseListener(AddBackgroundLayout layout) {
        this.layout = layout;
    }
}
