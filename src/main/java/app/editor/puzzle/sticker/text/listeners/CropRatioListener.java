/*
 * Stores the edit fragment it is built with for use as a matting layout callback, and adds no
 * behaviour beyond keeping that reference.
 */
package app.editor.puzzle.sticker.text.listeners;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.MattingLayout;

public class CropRatioListener implements MattingLayout.MattingLayoutCallback {

    public final EditFragment fragment;

    public CropRatioListener(EditFragment fragment) {
        this.fragment = fragment;
    }
}
