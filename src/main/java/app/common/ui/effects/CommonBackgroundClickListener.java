package app.common.ui.effects;

import android.view.View;

import app.common.ui.model.BackgroundItem;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

import java.util.ArrayList;

/**
 * Commits the selection from whichever list is visible into defaultBackground, then resets the
 * list and dispatches that background.
 */
public final class CommonBackgroundClickListener implements View.OnClickListener {

    public final CommonBackgroundLayout backgroundLayout;

    public CommonBackgroundClickListener(CommonBackgroundLayout backgroundLayout) {
        this.backgroundLayout = backgroundLayout;
    }

    @Override
    public void onClick(final View v) {
        final CommonBackgroundLayout layout = backgroundLayout;
        if (layout.binding.backgroundList.getVisibility() == View.VISIBLE) {
            // -1 means no item is selected. In that case the shade list goes back to the last
            // committed position.
            if (layout.binding.backgroundList.getSelectedPosition() != -1) {
                // The committed position comes from the shade list, not from the background list.
                layout.selectedPosition = layout.binding.shadeList.getSelectedPosition();
                layout.defaultBackground.setKey
                        ((String) layout.binding.backgroundList.getTag());
                layout.defaultBackground.name =
                        layout.binding.backgroundList.getSelectedData().key;
                layout.defaultBackground.tag =
                        layout.binding.backgroundList.getSelectedData().patternId;
            } else {
                layout.binding.shadeList.setSelectedPosition(layout.selectedPosition);
            }
        } else if (layout.binding.fullImageList.getVisibility() == View.VISIBLE) {
            if (layout.binding.fullImageList.getSelectedPosition() != -1) {
                // The key is set before the lookup, so it changes even when no item is found and
                // fileName stays as it was.
                layout.defaultBackground.setKey
                        ("fullImage");
                BackgroundItem bi = layout.findBackgroundByKey
                        ((String) layout.binding.fullImageList.getTag());
                if (bi != null) {
                    ArrayList<String> bitmapList = bi.fileNames;
                    if (bitmapList != null && layout.binding.fullImageList.getSelectedPosition() != -1) {
                        // fileName keeps its old value when the selected position is past the end
                        // of the file list.
                        if (bitmapList.size() > layout.binding.fullImageList.getSelectedPosition()) {
                            layout.defaultBackground.fileName =
                                    bitmapList.get(layout.binding.fullImageList.getSelectedPosition());
                        }
                    }
                }
            } else {
                layout.binding.shadeList.setSelectedPosition(layout.selectedPosition);
            }
        }
        // This also runs when neither list is visible, and then dispatches defaultBackground
        // unchanged.
        layout.resetBackgroundList();
        layout.dispatchSelected(layout.defaultBackground);
    }
}
