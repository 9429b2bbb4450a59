/*
 * Appends every sticker reported through onStickerAdded to the fragment's stickerViews collection,
 * with no check for null or for a sticker already present.
 */
package app.editor.puzzle.sticker.text.free;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

public final class CheckableCardBinding implements StickerImageGroupLayout.OnAddStickerListener {
    public final PuzzleFreeFragment fragment;

    public CheckableCardBinding(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStickerAdded(StickerView sticker) {
        fragment.stickerViews.add(sticker);
    }
}
