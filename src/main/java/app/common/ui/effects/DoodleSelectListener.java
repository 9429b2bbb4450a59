package app.common.ui.effects;

import android.view.View;

import app.common.editor.tool.PenTool;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

final public class DoodleSelectListener implements View.OnClickListener {
    public final DoodleViewLayout doodleLayout;

    public DoodleSelectListener(DoodleViewLayout doodleLayout) {
        this.doodleLayout = doodleLayout;
    }

    @Override
    final public void onClick(View v) {
        // Acts only when the clicked view is already selected; a pen tool that has not been set
        // yet is skipped.
        if (v.isSelected()) {
            PenTool penTool = doodleLayout.penTool;
            if (penTool != null) {
                penTool.reset();
            }
        }
    }
}
