/*
 * Applies the user's choice in a CommonBackgroundLayout when its confirm view is clicked. Which
 * panel is visible decides the source: the colour picker gives colours and an angle, and the
 * bottom image list gives an image path looked up through a keyed ClickTracker. If the visible
 * panel has nothing selected (position -1), the top list's selection is put back to the last saved
 * position. Whatever happened, the lists are reset and the layout's defaultBackground object is
 * dispatched. That includes the case where neither panel is visible, when it is dispatched
 * unchanged.
 */
package app.common.ui.effects;

import android.view.View;

import com.example.background.model.ClickTracker;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

import java.util.ArrayList;

public final class CommonBackgroundClickListener implements View.OnClickListener {

    public final CommonBackgroundLayout backgroundLayout;

    public CommonBackgroundClickListener(CommonBackgroundLayout backgroundLayout) {
        this.backgroundLayout = backgroundLayout;
    }

    @Override
    public void onClick(final View v) {
        final CommonBackgroundLayout layout = backgroundLayout;
        if (layout.binding.colorSelectView.getVisibility() == View.VISIBLE) {
            if (layout.binding.colorSelectView.getSelectedPosition() != -1) {
                // Saves the top list's position so that a later click with nothing selected can
                // restore it in the else branches.
                layout.selectedPosition = layout.binding.topList.getSelectedPosition();
                // The colour picker's tag string becomes the select type, so it must be set on
                // that view before this click.
                layout.defaultBackground.setSelectType
                        ((String) layout.binding.colorSelectView.getTag());
                layout.defaultBackground.color =
                        layout.binding.colorSelectView.getSelectedData().arrayColors;
                layout.defaultBackground.angle =
                        layout.binding.colorSelectView.getSelectedData().angle;
            } else {
                // Nothing is picked in the colour panel, so the top list goes back to the last
                // confirmed position and defaultBackground is left as it was.
                layout.binding.topList.setSelectedPosition(layout.selectedPosition);
            }
        } else if (layout.binding.bottomList.getVisibility() == View.VISIBLE) {
            if (layout.binding.bottomList.getSelectedPosition() != -1) {
                // The type is set before the lookup, so it changes even when no item is found and
                // imagePath stays as it was.
                layout.defaultBackground.setSelectType
                        ("fullImage");
                // The bottom list's tag is the lookup key; a null result leaves imagePath
                // unchanged.
                ClickTracker bi = layout.findBackgroundByKey
                        ((String) layout.binding.bottomList.getTag());
                if (bi != null) {
                    ArrayList<String> bitmapList = bi.urls;
                    if (bitmapList != null && layout.binding.bottomList.getSelectedPosition() != -1) {
                        // imagePath keeps its old value when the selected position is past the end
                        // of the file list.
                        if (bitmapList.size() > layout.binding.bottomList.getSelectedPosition()) {
                            layout.defaultBackground.imagePath =
                                    bitmapList.get(layout.binding.bottomList.getSelectedPosition());
                        }
                    }
                }
            } else {
                layout.binding.topList.setSelectedPosition(layout.selectedPosition);
            }
        }
        // Reset and dispatch run on every path, so listeners are notified even when no field of
        // defaultBackground changed.
        layout.resetBackgroundList();
        layout.dispatchSelected(layout.defaultBackground);
    }
}
