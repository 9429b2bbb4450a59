/*
 * Sizes the sticker container to the fit rectangle of the given bitmap within the root view. It
 * then adds a new centred sticker of that size, built from the layout's input bitmap. The root
 * must already be laid out, or the fit uses zero sizes.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util.ImageLayout;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.StickerView;

/**
处理 matting 贴纸并将其设置到容器视图中。
 */
public final class MattingStickerRunnable implements Runnable {

    public final MattingBackgroundLayout layout;
    /**
     * Used only to compute the fit rectangle; the sticker itself shows layout.inputBitmap.
     */
    public final Bitmap bitmap;

    public MattingStickerRunnable(MattingBackgroundLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        RectF fitRect = ImageLayout.computeFitRect(
                layout.binding.root.getWidth(),
                layout.binding.root.getHeight(),
                bitmap);
        ViewGroup.LayoutParams params = layout.binding.stickerContainer.getLayoutParams();
        params.width = (int) fitRect.width();
        params.height = (int) fitRect.height();
        layout.binding.stickerContainer.setLayoutParams(params);
        // Replaces the layout's stickerView reference, so later calls on layout.stickerView act on
        // this new sticker.
        layout.stickerView = new StickerView(layout.context, 2, layout.inputBitmap);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                (int) fitRect.width(), (int) fitRect.height());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.stickerView.setLayoutParams(lp);
        layout.binding.stickerContainer.addView(layout.stickerView);
    }
}
