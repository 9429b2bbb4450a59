package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerView;

public class StickerActionListener implements StickerView.OnStickerActionListener {
    public final PuzzleModelFragment fragment;

    public StickerActionListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only deletion does anything: it removes the sticker from the group. Edit, touch and
     * selection changes are ignored.
     */
    @Override
    public void onDelete(StickerView stickerView) {
        fragment.views.stickerGroup.removeSticker(stickerView);
    }

    @Override
    public void onEdit(StickerView stickerView) {}

    @Override
    public void onTouch(StickerView stickerView) {}

    @Override
    public void onSelectChanged(StickerView stickerView, boolean selected) {}
}
