/*
 * Passes sticker events from each StickerView to the group layout's operateListener and keeps the
 * layout's stickerList in step with selection changes. Edit and delete are relayed only when a
 * listener is set, and flips are ignored. When selection leaves stickerList empty, the
 * selectedNoneListener may be told that nothing is selected.
 */
package app.common.ui.effects;

import android.util.Log;

import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

public class StickerListener implements StickerView.OnStickerOperateListener {
    public final StickerGroupLayout groupLayout;

    public StickerListener(StickerGroupLayout layout) {
        this.groupLayout = layout;
    }

    @Override
    public void onEdit(StickerView stickerView) {
        if (groupLayout.operateListener != null) {
            groupLayout.operateListener.onEdit(stickerView);
        }
    }

    @Override
    public void onDelete(StickerView stickerView) {
        if (groupLayout.operateListener != null) {
            groupLayout.operateListener.onDelete(stickerView);
        }
    }

    @Override
    public void onSelected(StickerView stickerView, boolean selected) {
        StickerGroupLayout layout = groupLayout;
        String tag = StickerGroupLayout.TAG;
        // Other help boxes are hidden on every selection change, whether the sticker was selected
        // or deselected.
        layout.hideOtherHelpBoxes(stickerView);
        if (selected) {
            if (groupLayout.operateListener != null) {
                groupLayout.operateListener.onSelected(stickerView, selected);
            }
            // The contains check keeps duplicates out, so selecting the same sticker twice adds it
            // only once.
            if (!groupLayout.stickerList.contains(stickerView)) {
                groupLayout.stickerList.add(stickerView);
            }
        } else if (groupLayout.stickerList.contains(stickerView)) {
            groupLayout.stickerList.remove(stickerView);
        }
        // No sticker is selected any more
        if (groupLayout.stickerViews.size() > 0 && stickerView.equals(StickerGroupLayout.firstStickerViewOf(groupLayout)) && groupLayout.stickerList.size() == 0) {
            Log.d(StickerGroupLayout.TAG, "mSelectedSticker = 0");
            // The none-selected callback fires only when the changed sticker equals the layout's
            // first sticker; if another sticker empties stickerList, no callback is made.
            if (groupLayout.selectedNoneListener != null) {
                groupLayout.selectedNoneListener.onNoneSelected();
            }
        }
    }

    @Override
    public void onFlip(StickerView stickerView) {
    }
}
