/*
 * Handles a click on a mirror layout by clearing the selection in the fragment of the layout's
 * callback, cast to ImageBindingBase; with no callback the click does nothing.
 */
package app.common.ui.effects;

import android.view.View;

import app.editor.puzzle.sticker.text.callback.ImageBindingBase;
import com.rennelia.imagelibrary.view.MirrorLayout;

public final class MirrorCloseListener implements View.OnClickListener {
    public final MirrorLayout layout;

    public MirrorCloseListener(MirrorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        MirrorLayout.Callback listener = layout.callback;
        if (listener != null) {
            ((ImageBindingBase) listener).fragment.resetSelection();
        }
    }
}
