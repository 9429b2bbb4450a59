/*
 * Keeps the sticker group layout in step with operations on its stickers. Deletes are forwarded to
 * the layout's listener. A selection change updates pendingStickers, may raise the selected
 * sticker above the others, and can hide the shade layout once nothing stays selected. Flip and
 * edit do nothing.
 */
package app.common.ui.effects;

import android.util.Log;
import android.view.View;

import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

import app.editor.puzzle.sticker.text.listener.ClickTracker;

public class StickerSelectionListener implements StickerView.OnStickerOperateListener {
    public final StickerImageGroupLayout layout;

    public StickerSelectionListener(StickerImageGroupLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDelete(StickerView v) {
        if (layout.operateListener != null) {
            layout.operateListener.onDelete(v);
        }
    }

    @Override
    public void onFlip(StickerView v) {
    }

    @Override
    public void onEdit(StickerView v) {
    }

    @Override
    public void onSelected(StickerView v, boolean isSelected) {
        // Other stickers' help boxes are hidden on every selection change, whether the sticker was
        // selected or deselected.
        layout.hideOtherHelpBoxes(v);
        if (isSelected) {
            if (layout.operateListener != null) {
                layout.operateListener.onSelected(v, true);
            }
            // This check stops a sticker from being listed twice in pendingStickers.
            if (!layout.pendingStickers.contains(v)) {
                layout.pendingStickers.add(v);
            }
            if (layout.autoTop && layout.pendingStickers.contains(v)) {
                // move the selected sticker to the end of the list and raise it above the others
                layout.stickerViews.remove(v);
                layout.stickerViews.add(v);
                // The counter goes up for each raise, so the most recently selected sticker gets
                // the highest elevation; for example, the values go 3 then 4 on two selections.
                for (StickerView sticker : layout.stickerViews) {
                    if (sticker.equals(v)) {
                        layout.boxStrokeWidth++;
                        sticker.setElevation(layout.boxStrokeWidth);
                    }
                }
            }
        } else {
            if (layout.pendingStickers.contains(v)) {
                layout.pendingStickers.remove(v);
            }
        }
        // The shade is hidden only when the event comes from the layout's first sticker and
        // pendingStickers is empty.
        if (layout.stickerViews.size() > 0 && (v.equals(StickerImageGroupLayout.firstStickerViewOf(layout)))) {
            if (layout.pendingStickers.size() == 0) {
                Log.d(StickerImageGroupLayout.TAG, "mSelectedSticker = 0");
                if ((layout.selectedNoneTag != null)) {
                    ((ClickTracker) layout.selectedNoneTag).fragment.views.shadeLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
