package app.main.puzzle.editor.edit.support;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.FilterLayout;

/**
 * Filter panel result: the filtered bitmap becomes the new image; cancelling closes the panel.
 */
public class FilterCallback implements FilterLayout.FilterCallback {
    public final EditFragment fragment;

    public FilterCallback(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.resetSelection();
    }

    @Override
    public void onResult(Bitmap bitmap) {
        fragment.onBitmapLoaded(bitmap);
    }
}
