package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.CropLayout;

/**
 * The crop overlay the add-image menu opens over its sticker: closing removes the overlay; a crop
 * removes it and puts the cropped bitmap on the sticker.
 */
public class CropEditListener implements CropLayout.OnCropEditListener {
    public final AddImageLayout addImageLayout;
    public final CropLayout cropLayout;

    public CropEditListener(AddImageLayout layout, CropLayout cropLayout) {
        this.addImageLayout = layout;
        this.cropLayout = cropLayout;
    }

    @Override
    public void onClose() {
        addImageLayout.binding.container.removeView(cropLayout);
    }

    @Override
    public void onCrop(Bitmap bitmap) {
        addImageLayout.binding.container.removeView(cropLayout);
        if (addImageLayout.stickerView == null) {
            return;
        }
        addImageLayout.stickerView.setImageBitmap(bitmap);
    }
}
