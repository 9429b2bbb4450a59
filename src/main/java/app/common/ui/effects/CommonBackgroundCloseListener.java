/*
 * When a background panel closes, this resets the top list's selection to the layout's stored
 * selected position; applying does nothing here.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

public class CommonBackgroundCloseListener implements CommonBackgroundLayout.BackgroundListener {
    public final CommonBackgroundLayout layout;

    public CommonBackgroundCloseListener(CommonBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onApply() {
    }

    @Override
    public void onClose() {
        layout.binding.topList.setSelectedPosition(layout.selectedPosition);
    }
}
