/*
 * Receives crop results for the free-layout fragment: a cropped bitmap replaces the background
 * sticker's image, and both finishing and closing the crop end the selection through cancelSelect.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.CropLayout;

public class CropEditCallback implements CropLayout.OnCropEditListener {
    public final PuzzleFreeFragment fragment;

    public CropEditCallback(final PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCrop(Bitmap bitmap) {
        this.fragment.bgStickerView.setImageBitmap(bitmap);
        fragment.cancelSelect();
    }

    @Override
    public void onClose() {
        fragment.cancelSelect();
    }
}
