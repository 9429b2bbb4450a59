package app.common.ui.effects;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

import editor.paint.brush.BrushEditor;
import editor.paint.brush.model.EditorParams;
import editor.paint.brush.model.Orientation;

/**
 * Brush apply and move events reaching this callback leave the layout untouched.
 */
public class EraserBrushListener implements BrushEditor.Callback {

    public EraserBrushListener(EraserBitmapLayout eraserBitmapLayout) {
    }

    @Override
    public void onBrushApply(Orientation orientation, EditorParams editorParams, boolean z) {
    }


    @Override
    public void onBrushMove(Orientation orientation, float f, float f2) {
    }
}
