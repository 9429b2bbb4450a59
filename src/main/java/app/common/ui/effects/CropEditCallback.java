/*
 * Hides the crop panel on close, and on a finished crop shows the cropped bitmap in the input
 * image view before hiding the panel.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.rennelia.imagelibrary.view.CropEditLayout;
import com.rennelia.imagelibrary.view.CropLayout;

public class CropEditCallback implements CropLayout.OnCropEditListener {
    public final CropEditLayout layout;

    @Override
    public void onClose() {
        layout.binding.cropLayout.setVisibility(View.GONE);
    }

    public CropEditCallback(CropEditLayout layout) {
        this.layout = layout;
    }

    
    @Override
    public void onCrop(Bitmap bitmap) {
        layout.binding.inputImage.setImageBitmap(bitmap);
        // The previous bitmap is recycled only when it exists and is still live, and inputBitmap
        // is reassigned only inside that same branch.
        if (layout.inputBitmap != null && !layout.inputBitmap.isRecycled()) {
            layout.inputBitmap.recycle();
            layout.inputBitmap = bitmap;
        }
        layout.binding.cropLayout.setVisibility(View.GONE);
    }
}
