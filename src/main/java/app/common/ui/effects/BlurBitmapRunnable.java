/*
 * Runnable that blurs a FillImageView's source bitmap with a value of 25 through BackgroundHelper,
 * marks the blur as cached and asks for a redraw; postInvalidate allows it to run off the UI
 * thread.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.FillImageView;

import imaging.core.blur.BackgroundHelper;

public final class BlurBitmapRunnable implements Runnable {
    public final FillImageView imageView;

    @Override
    public final void run() {
        FillImageView view = this.imageView;
        Bitmap bitmap = view.sourceBitmap;

        // A null or recycled bitmap skips all work and leaves isBlurCached unchanged.
        if (bitmap != null && !bitmap.isRecycled()) {
            BackgroundHelper.getInstance().blur(view.sourceBitmap, 25);
            view.isBlurCached = true;
            view.postInvalidate();
        }
    }

    public BlurBitmapRunnable(FillImageView view) {
        this.imageView = view;
    }
}
