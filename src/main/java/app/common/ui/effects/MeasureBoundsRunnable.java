/*
 * Runnable that measures the image rectangle for the AddBackgroundLayout's config, stores its
 * width and height in the layout, then redraws the background.
 */
package app.common.ui.effects;

import android.graphics.RectF;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;

import app.util.ImageLayout;

public final class MeasureBoundsRunnable implements Runnable {
    public final AddBackgroundLayout addBackgroundLayout;

    @Override
    public final void run() {
        AddBackgroundLayout layout = this.addBackgroundLayout;

        RectF imageRect = ImageLayout.viewImageRect(layout.binding.config);
        // The int cast truncates, so a width of 300.7 becomes 300; both sizes are set before
        // updateBackground is called.
        layout.imageWidth = (int) imageRect.width();
        layout.imageHeight = (int) imageRect.height();
        layout.updateBackground();
    }

    public MeasureBoundsRunnable(AddBackgroundLayout layout) {
        this.addBackgroundLayout = layout;
    }
}
