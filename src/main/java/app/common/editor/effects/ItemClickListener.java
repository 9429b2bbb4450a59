/*
 * Runs the action of a tapped edit item on the current sticker's image. Each tap looks up the item
 * at its adapter position and compares the item's label with localized resource strings to choose
 * the action. Crop and filter place a full-size editor layout over the container, and a listener
 * on that editor receives its result. Horizontal and vertical flips replace the sticker's bitmap
 * directly. Any action needs a sticker whose bitmap is present and not recycled; otherwise the tap
 * only shows a hint toast.
 */
package app.common.editor.effects;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.background.model.BackgroundIcon;
import imaging.core.bitmap.util.BitmapUtils;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.CropLayout;
import com.rennelia.imagelibrary.view.FilterLayout;
import com.rennelia.imagelibrary.view.StickerView;

import app.common.ui.effects.CropEditListener;
import app.common.ui.effects.FilterResultListener;

public class ItemClickListener implements View.OnClickListener {

    /**
     * Adapter whose layout owns the sticker view, the item list, the context and the container
     * binding that every action uses.
     */
    public final AddImageLayout.EditItemAdapter adapter;
    /**
     * Index into adapter.layout.items, fixed when the listener is built, so it must still match
     * that list when the tap arrives.
     */
    public final int position;

    public ItemClickListener(AddImageLayout.EditItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final StickerView stickerView = adapter.layout.stickerView;
        // Shows the hint and stops when there is no sticker or its bitmap is missing or
        // recycled.
        if (stickerView == null || stickerView.getImageBitmap() == null || adapter.layout.stickerView.getImageBitmap().isRecycled()) {
            Toast.makeText(adapter.layout.context, "请先添加图片!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The item is read only after the guard, so a tap with no usable image never touches the
        // item list.
        final BackgroundIcon icon = adapter.layout.items.get(position);
        // Labels are compared with resource strings, so icon labels must come from the same string
        // resources; a label that matches no branch does nothing.
        if (adapter.layout.getResources().getString(R.string.edit_crop).equals(icon.label)) {

            //剪切
            if (adapter.layout.stickerView != null &&
                    adapter.layout.stickerView.getImageBitmap() != null &&
                    !adapter.layout.stickerView.getImageBitmap().isRecycled()) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // The crop editor works on the sticker's current bitmap and fills the container
                // because of the MATCH_PARENT params above.
                CropLayout cropLayout = new CropLayout(adapter.layout.context);
                cropLayout.setBitmap(adapter.layout.stickerView.getImageBitmap());
                adapter.layout.binding.container.addView(cropLayout, lp);
                // The listener is given both the layout and this crop view, so it can apply the
                // cropped result and remove the overlay.
                cropLayout.setmCropEditListener(new CropEditListener(adapter.layout, cropLayout));
            }
        } else if (adapter.layout.getResources().getString(R.string.add_image_eraser).equals(icon.label)) {
            if (adapter.layout.stickerView != null && adapter.layout.stickerView.getImageBitmap() != null &&
                    !adapter.layout.stickerView.getImageBitmap().isRecycled()) {

            }
        } else if (adapter.layout.getResources().getString(R.string.text_filter).equals(icon.label)) {

            //滤镜

            if (adapter.layout.stickerView != null &&
                    adapter.layout.stickerView.getImageBitmap() != null &&
                    !adapter.layout.stickerView.getImageBitmap().isRecycled()) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // The filter editor follows the same steps as crop: a full-size overlay on the
                // current bitmap, with a callback that holds the layout and the overlay.
                FilterLayout filterLayout = new FilterLayout(adapter.layout.context);
                filterLayout.setBitmap(adapter.layout.stickerView.getImageBitmap());
                adapter.layout.binding.container.addView(filterLayout, params);
                filterLayout.setCallback(new FilterResultListener(adapter.layout, filterLayout));
            }
        } else if (adapter.layout.getResources().getString(R.string.edit_horizontal).equals(icon.label)) {

            //HORIZONTAL
            if (adapter.layout.stickerView != null && adapter.layout.stickerView.getImageBitmap() != null) {
                Bitmap bitmap = adapter.layout.stickerView.getImageBitmap();
                bitmap = BitmapUtils.flip(bitmap, true, false, true);
                adapter.layout.stickerView.setImageBitmap(bitmap);
                // Setting a new bitmap is followed by invalidate so the sticker redraws at once
                // with the flipped image.
                adapter.layout.stickerView.invalidate();
            }
        } else if (adapter.layout.getResources().getString(R.string.edit_vertical).equals(icon.label)) {
            //VERTICAL
            if (adapter.layout.stickerView != null && adapter.layout.stickerView.getImageBitmap() != null) {
                Bitmap bitmap = adapter.layout.stickerView.getImageBitmap();
                bitmap = BitmapUtils.flip(bitmap, false, true, true);
                adapter.layout.stickerView.setImageBitmap(bitmap);
                adapter.layout.stickerView.invalidate();
            }
        }
    }

}
