/*
 * Reacts to sticker operations in the free puzzle fragment. Delete removes the sticker from the
 * sticker group, and selection decides whether the bottom list is visible. Flip and edit are
 * accepted but do nothing.
 */
package app.editor.puzzle.sticker.text.base;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerView;

public class PuzzleStickerListener implements StickerView.OnStickerOperateListener {
    public final PuzzleFreeFragment fragment;

    public PuzzleStickerListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(StickerView stickerView) {
        fragment.views.stickerImageGroup.removeSticker(stickerView);
    }

    @Override
    public void onFlip(StickerView stickerView) {

    }

    @Override
    public void onSelected(StickerView stickerView, boolean selected) {
        // Deselection changes nothing, so the bottom list keeps the visibility set by the last
        // selection.
        if (selected) {
            Object tag = stickerView.getTag();
            if (tag instanceof String) {
                String sticker = (String) tag;
                // Only a sticker whose String tag equals puzzleName is remembered as bgStickerView
                // and shows the bottom list. A different tag, a non-String tag or a null tag hides
                // the list.
                if (fragment.puzzleName.equals(sticker)) {
                    fragment.bgStickerView = stickerView;
                    fragment.views.bottomList.setVisibility(View.VISIBLE);
                } else {
                    fragment.views.bottomList.setVisibility(View.GONE);
                }
            } else {
                fragment.views.bottomList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {

    }
}
