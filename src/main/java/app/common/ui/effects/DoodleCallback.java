package app.common.ui.effects;

import android.graphics.Bitmap;

import app.common.editor.EditorCallback;
import app.common.editor.tool.PenTool;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class DoodleCallback implements EditorCallback {
    public final DoodleViewLayout doodleLayout;

    public DoodleCallback(DoodleViewLayout doodleLayout) {
        this.doodleLayout = doodleLayout;
    }

    @Override
    public void onApply(PenTool tool, Bitmap bitmap, Runnable doAfter) {

    }

    /**
     * Resetting the pen resets the whole doodle layout, and the tool argument is not used.
     */
    @Override
    public void onReset(PenTool tool) {
        DoodleViewLayout.resetLayout(doodleLayout);
    }
}
