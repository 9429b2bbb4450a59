/*
 * Runnable that hands a bitmap to the template layout's confirm listener, then dismisses the
 * selected frame.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.TemplateLayout;

public final class TemplateBitmapRunnable implements Runnable {
    public final TemplateLayout templateLayout;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        TemplateLayout layout = this.templateLayout;
        Bitmap bmp = this.bitmap;
        // Each step is skipped on its own when its target is null, so a missing listener still
        // lets the frame close.
        if (layout.yesOrCloseListener != null) {
            layout.yesOrCloseListener.onConfirm(bmp);
        }
        // Only a frame that is currently showing is dismissed.
        if (layout.selectedFrame != null && layout.selectedFrame.isShowing()) {
            layout.selectedFrame.dismiss();
        }
    }

    public TemplateBitmapRunnable(TemplateLayout layout, Bitmap bitmap) {
        this.templateLayout = layout;
        this.bitmap = bitmap;
    }
}
