/*
 * Click handler for a doodle tool button that calls the layout editor's redo(1) only while the
 * clicked view is selected.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

// Switches the doodle to mode 1 when the clicked view is selected
public final class DoodleClickListener implements View.OnClickListener {

    public final DoodleViewLayout doodleLayout;

    @Override
    public final void onClick(View view) {
        DoodleViewLayout layout = doodleLayout;
        // Clicks on an unselected view do nothing, and so do clicks when the layout has no editor
        // yet.
        if (view.isSelected()) {
            if (layout.editor != null) {
                layout.editor.redo(1);
            }
        }
    }

    public  DoodleClickListener(DoodleViewLayout doodleViewLayout) {
        doodleLayout = doodleViewLayout;
    }

}
