/*
 * Selection listener for the eraser view that reacts to nothing. The constructor keeps no
 * reference to the layout, and both callbacks are empty.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.hzw.doodle.core.IDoodle;

public class EraserBrushListener implements DoodleOnTouchGestureListener.ISelectionListener {

    public EraserBrushListener(EraserBitmapLayout eraserBitmapLayout) {
    }

    @Override
    public void onSelectedItem(IDoodle orientation, IDoodleSelectableItem editorParams, boolean z) {
    }


    @Override
    public void onCreateSelectableItem(IDoodle orientation, float f, float f2) {
    }
}
