/*
 * Selection listener for the doodle view that reacts to nothing. The constructor keeps no
 * reference to the layout, and both callbacks are empty.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.hzw.doodle.core.IDoodle;

public class DoodleBrushListener implements DoodleOnTouchGestureListener.ISelectionListener {

    public DoodleBrushListener(DoodleViewLayout doodleViewLayout) {
    }

    @Override
    public void onSelectedItem(IDoodle orientation, IDoodleSelectableItem editorParams, boolean z) {
    }

    @Override
    public void onCreateSelectableItem(IDoodle orientation, float f, float f2) {
    }
}
