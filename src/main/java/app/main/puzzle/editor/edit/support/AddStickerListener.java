package app.main.puzzle.editor.edit.support;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

/**
 * Records each sticker the board adds while the sticker panel is open, so the panel's confirm can
 * keep them as one history step and its close can remove them.
 */
public final class AddStickerListener implements StickerImageGroupLayout.OnAddStickerListener {
    public final EditFragment fragment;

    public AddStickerListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStickerAdded(StickerView stickerView) {
        fragment.selectedStickers.add(stickerView);
    }
}
