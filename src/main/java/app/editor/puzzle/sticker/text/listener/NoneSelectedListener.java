/*
 * When the sticker group reports that no sticker is selected, passes false to the fragment's
 * setAddTextVisible so the add-text state is switched off.
 */
package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerGroupLayout;

public final class NoneSelectedListener implements StickerGroupLayout.OnNoneSelectedListener {
    public final PuzzleModelFragment fragment;

    public NoneSelectedListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoneSelected() {
        this.fragment.setAddTextVisible(false);
    }
}
