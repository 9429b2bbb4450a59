/*
 * Loads the picked light item's image into the sticker view and lays it out over the source image.
 * The frame view is sized to the source view's displayed image rect, and the sticker view is sized
 * to the rect computed for the bitmap with CENTER_CROP, centered inside that frame by offsets. An
 * item with an empty path hides the sticker view instead. The loaded flag is false while a sticker
 * image is shown and true when it is hidden.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.background.model.BaseLayout;
import app.util.ImageLayout;
import com.rennelia.imagelibrary.view.LightLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class ItemSelectListener implements RectCommonRecyclerViewLayout.OnItemSelectedListener {
    public final LightLayout layout;
    @Override
    public final void onItemSelected(int position) {
                BaseLayout imageItem = layout.items.get(position);
                if (!TextUtils.isEmpty(imageItem.path)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageItem.path);

                    layout.binding.stickerView.setVisibility(View.VISIBLE);
                    layout.loaded = false;
                    // The previous bitmap is recycled before the field is replaced, so each new
                    // selection frees the last decoded bitmap's pixels.
                    if (layout.outputBitmap != null && !layout.outputBitmap.isRecycled()) {
                        layout.outputBitmap.recycle();
                        layout.outputBitmap = null;
                    }
                    layout.outputBitmap = bitmap;
                    layout.binding.stickerView.setOnTouchListener(new LightStickerTouchListener(layout));
                    // r0 is the rect the source image occupies in its view; r1 is computed from
                    // r0's size and the new bitmap with ScaleType.CENTER_CROP.
                    RectF r0 = ImageLayout.viewImageRect(layout.binding.sourceView);
                    float sw = (float) r0.width();
                    float sh = (float) r0.height();
                    RectF r1 = ImageLayout.computeScaledRect(sw, sh, layout.outputBitmap, ImageView.ScaleType.CENTER_CROP);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.binding.frameView.getLayoutParams();
                    // Adding 0.5f before the int cast rounds positive values to the nearest pixel,
                    // e.g. 299.6 becomes 300.
                    layoutParams.width = (int) (r0.width() + 0.5f);
                    layoutParams.height = (int) (r0.height() + 0.5f);
                    layoutParams.leftMargin = (int) (r0.left + 0.5f);
                    layoutParams.topMargin = (int) (r0.top + 0.5f);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layout.binding.frameView.setLayoutParams(layoutParams);
                    // The offsets center r1 inside r0 and go negative when r1 is larger. For r0
                    // 400 x 300 and r1 450 x 300, offsetX is -25 and offsetY is 0, and the cast
                    // below turns -25 + 0.5 into -24 because it truncates toward zero.
                    float offsetX = (r0.width() - r1.width()) / 2.0f;
                    float offsetY = (r0.height() - r1.height()) / 2.0f;
                    RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) layout.binding.stickerView.getLayoutParams();
                    imgLayoutParams.width = (int) (r1.width() + 0.5f);
                    imgLayoutParams.height = (int) (r1.height() + 0.5f);
                    imgLayoutParams.leftMargin = (int) (offsetX + 0.5f);
                    imgLayoutParams.topMargin = (int) (offsetY + 0.5f);
                    // With width 450 and leftMargin -24 this gives rightMargin 2226; bottomMargin
                    // uses a factor of 10 on the height instead of 5.
                    imgLayoutParams.rightMargin = imgLayoutParams.width * 5 + imgLayoutParams.leftMargin;
                    imgLayoutParams.bottomMargin = imgLayoutParams.height * 10 + imgLayoutParams.topMargin;
                    layout.binding.stickerView.setLayoutParams(imgLayoutParams);
                    layout.binding.stickerView.setImageBitmap(layout.outputBitmap);
                } else {
                    // A null or empty path counts as loaded and only hides the sticker view;
                    // outputBitmap is left as it was.
                    layout.loaded = true;
                    layout.binding.stickerView.setVisibility(View.GONE);
                }
    }

    public ItemSelectListener(LightLayout layout) {
        this.layout = layout;
    }
}
