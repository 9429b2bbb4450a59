package app.common.ui.effects;

import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import com.rennelia.imagelibrary.view.AddImageLayout;

import app.util.ImageLayout;

/**
 * Puts the add-image sticker over the picture as shown, at the picture's size and place: the
 * confirm (StickerTask) maps the sticker's place in its view straight onto the picture's pixels.
 * The sticker goes in once the picture is laid out, so it starts centred on the picture.
 */
public final class AddImageRectListener implements View.OnLayoutChangeListener {

    public final AddImageLayout layout;

    public AddImageRectListener(AddImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RectF imageRect = ImageLayout.viewImageRect(layout.binding.imageView);
        if (layout.stickerView == null || imageRect.width() <= 0 || imageRect.height() <= 0) {
            return;
        }
        // The image view fills the sticker group, so its coordinates are the group's.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                Math.round(imageRect.width()), Math.round(imageRect.height()));
        params.leftMargin = Math.round(imageRect.left);
        params.topMargin = Math.round(imageRect.top);
        layout.binding.overlay.post(() -> {
            if (layout.stickerView.getParent() == null) {
                layout.binding.overlay.addView(layout.stickerView, params);
            } else if (layout.stickerView.getWidth() != params.width || layout.stickerView.getHeight() != params.height) {
                layout.stickerView.setLayoutParams(params);
            }
        });
    }
}
