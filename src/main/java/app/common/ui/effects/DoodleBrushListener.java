package app.common.ui.effects;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

import editor.paint.brush.BrushEditor;
import editor.paint.brush.model.EditorParams;
import editor.paint.brush.model.Orientation;

/**
 * Brush apply and move events reaching this callback leave the doodle untouched.
 */
public class DoodleBrushListener implements BrushEditor.Callback {

    public DoodleBrushListener(DoodleViewLayout doodleViewLayout) {
    }

    @Override
    public void onBrushApply(Orientation orientation, EditorParams editorParams, boolean z) {
    }

    @Override
    public void onBrushMove(Orientation orientation, float f, float f2) {
    }
}
