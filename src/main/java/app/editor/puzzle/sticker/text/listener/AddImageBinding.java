/*
 * Records each sticker view the group layout reports as added by appending it to the fragment's
 * shared stickerViews collection, so the fragment can reach every added sticker later.
 */
package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

public final class AddImageBinding implements StickerImageGroupLayout.OnAddStickerListener {
    public final PuzzleModelFragment fragment;

    public AddImageBinding(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStickerAdded(final StickerView stickerView) {
        this.fragment.stickerViews.add(stickerView);
    }
}
