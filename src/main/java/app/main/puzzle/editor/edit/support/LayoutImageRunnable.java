package app.main.puzzle.editor.edit.support;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.dravorio.app.library.ui.edit.EditFragment;

import app.util.ImageLayout;

/**
 * Gives both sticker layers the size of the image as drawn in the image view, so a sticker's
 * position on a layer maps onto the bitmap when the edit is saved. Posted after the image view has
 * its new bitmap, so the view has been laid out.
 */
public final class LayoutImageRunnable implements Runnable {
    public final EditFragment fragment;

    public LayoutImageRunnable(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RectF imageRect = ImageLayout.viewImageRect(fragment.binding.imageView);
        View[] layers = {fragment.binding.stickerGroup, fragment.binding.stickerImageGroup};
        for (View layer : layers) {
            ViewGroup.LayoutParams params = layer.getLayoutParams();
            params.width = (int) imageRect.width();
            params.height = (int) imageRect.height();
            layer.setLayoutParams(params);
        }
    }
}
