/*
 * Holds the edit fragment for the mirror layout's callback; nothing beyond storing that reference
 * is defined here.
 */
package app.editor.puzzle.sticker.text.callback;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.MirrorLayout;

public class ImageBindingBase implements MirrorLayout.Callback {
    public final EditFragment fragment;

    public ImageBindingBase(EditFragment editFragment) {
        this.fragment = editFragment;
    }
}
