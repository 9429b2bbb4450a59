/*
 * Forwards the template layout's results to the edit fragment: a confirmed bitmap goes to
 * onBitmapLoaded, and closing the layout resets the fragment's selection instead.
 */
package app.editor.puzzle.sticker.text.callback;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.TemplateLayout;

public class CardItemBindingBase implements TemplateLayout.YesOrCloseListener {
    public final EditFragment fragment;

    public CardItemBindingBase(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    @Override // com.rennelia.imagelibrary.view.TemplateLayout.YesOrCloseListener
    public void onConfirm(Bitmap bitmap) {
        // The fragment takes the confirmed bitmap as its new image, the same path the doodle
        // confirm uses.
        this.fragment.onBitmapLoaded(bitmap);
    }

    @Override // com.rennelia.imagelibrary.view.TemplateLayout.YesOrCloseListener
    public void onClose() {
        this.fragment.resetSelection();
    }
}
