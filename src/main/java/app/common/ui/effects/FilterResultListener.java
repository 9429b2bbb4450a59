/*
 * Receives the outcome of a FilterLayout shown inside an AddImageLayout. Cancel and result both
 * remove the filter layout from the root view, and a result also puts the filtered bitmap into the
 * sticker view when one exists.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.FilterLayout;

public class FilterResultListener implements FilterLayout.FilterCallback {
    public final AddImageLayout addImageLayout;
    public final FilterLayout filterLayout;

    public FilterResultListener(AddImageLayout layout, FilterLayout layout1) {
        this.addImageLayout = layout;
        this.filterLayout = layout1;
    }

    @Override
    public void onCancel() {
        addImageLayout.binding.root.removeView(filterLayout);
    }

    @Override
    public void onResult(Bitmap bitmap) {
        addImageLayout.binding.root.removeView(filterLayout);
        // Removal comes first, so the filter panel closes even when there is no sticker view; in
        // that case the bitmap is dropped.
        if (addImageLayout.stickerView == null) {
            return;
        }
        addImageLayout.stickerView.setImageBitmap(bitmap);
    }
}
