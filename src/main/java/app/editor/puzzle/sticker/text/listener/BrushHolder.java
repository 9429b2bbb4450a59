/*
 * Hides the owning fragment's text controls whenever the sticker group reports that no sticker is
 * selected, by calling setTextVisible with false.
 */
package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerGroupLayout;

public final class BrushHolder implements StickerGroupLayout.OnNoneSelectedListener {
    public final PuzzleFreeFragment owner;

    public BrushHolder(PuzzleFreeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onNoneSelected() {
        owner.setTextVisible(false);
    }
}
