/*
 * Click handler for a DoodleViewLayout control that undoes the last doodle step only while the
 * clicked view is selected.
 */
package app.common.ui.effects;

import android.view.View;

import cn.hzw.doodle.core.IDoodle;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

final public class DoodleSelectListener implements View.OnClickListener {
    public final DoodleViewLayout doodleLayout;

    public DoodleSelectListener(DoodleViewLayout doodleLayout) {
        this.doodleLayout = doodleLayout;
    }

    @Override
    final public void onClick(View v) {
        // An unselected view or a missing editor makes the click do nothing.
        if (v.isSelected()) {
            IDoodle penTool = doodleLayout.editor;
            if (penTool != null) {
                penTool.undo();
            }
        }
    }
}
