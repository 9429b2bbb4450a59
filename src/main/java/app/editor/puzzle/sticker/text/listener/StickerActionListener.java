/*
 * Handles sticker operations for the model fragment; only deletion has an effect, removing the
 * reported sticker from the fragment's sticker image group.
 */
package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerView;

public class StickerActionListener implements StickerView.OnStickerOperateListener {
    public final PuzzleModelFragment fragment;

    public StickerActionListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(StickerView stickerView) {
        fragment.views.stickerImageGroup.removeSticker(stickerView);
    }

    /**
     * Edit, touch, flip and selection events are accepted and ignored, so those gestures change
     * nothing in the fragment.
     */
    @Override
    public void onEdit(StickerView stickerView) {}

    public void onTouch(StickerView stickerView) {}
    @Override
    public void onFlip(StickerView stickerView) {}

    @Override
    public void onSelected(StickerView stickerView, boolean selected) {}
}
