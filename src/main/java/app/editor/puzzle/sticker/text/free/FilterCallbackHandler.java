/*
 * Handles both outcomes of a filter session: a result bitmap replaces the image in the fragment's
 * bgStickerView, and either outcome then ends the selection through cancelSelect.
 */
package app.editor.puzzle.sticker.text.free;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.FilterLayout;

public class FilterCallbackHandler implements FilterLayout.FilterCallback {
    public final PuzzleFreeFragment fragment;

    public FilterCallbackHandler(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.cancelSelect();
    }

    @Override
    public void onResult(Bitmap bitmap) {
        fragment.bgStickerView.setImageBitmap(bitmap);
        fragment.cancelSelect();
    }
}
