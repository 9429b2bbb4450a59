/*
 * Holds a PuzzleFreeFragment for the sticker group's Selectable hook and declares no methods of
 * its own.
 */
package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;

public final class ClickTracker implements StickerImageGroupLayout.Selectable {
    public final PuzzleFreeFragment fragment;

    public ClickTracker(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

}
