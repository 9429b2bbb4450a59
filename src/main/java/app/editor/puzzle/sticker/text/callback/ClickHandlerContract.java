/*
 * Maps the doodle layout's two outcomes onto the edit fragment: cancel resets the fragment's
 * selection, and confirm passes the drawn bitmap to onBitmapLoaded.
 */
package app.editor.puzzle.sticker.text.callback;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class ClickHandlerContract implements DoodleViewLayout.DrawableGroup {
    public final EditFragment fragment;

    public ClickHandlerContract(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    @Override // com.rennelia.imagelibrary.view.DoodleViewLayout.DrawableGroup
    public void onCancel() {
        this.fragment.resetSelection();
    }

    @Override // com.rennelia.imagelibrary.view.DoodleViewLayout.DrawableGroup
    public void onConfirm(Bitmap bitmap) {
        // Same hand-off as the template layout's confirm, so doodles and templates update the
        // fragment in one way.
        this.fragment.onBitmapLoaded(bitmap);
    }
}
