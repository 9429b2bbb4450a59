package app.editor.puzzle.sticker.text.preview;

import com.dravorio.app.library.ui.image.ImageFragment;

/**
 * Only keeps a reference to the fragment and adds no behavior.
 */
public final class BoundsRectDrawable {
    public final ImageFragment fragment;

    public BoundsRectDrawable(ImageFragment fragment) {
        this.fragment = fragment;
    }

}
