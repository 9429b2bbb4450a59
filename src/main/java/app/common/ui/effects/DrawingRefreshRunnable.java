/*
 * Runnable that draws a DrawingView's layer bitmap onto its canvas at full opacity and saves the
 * resulting state with a SaveStateTask. It then dismisses the MattingLayout's loading dialog if
 * one is showing.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.DrawingView;
import com.rennelia.imagelibrary.view.MattingLayout;
import com.rennelia.imagelibrary.view.MattingLayout.DrawingHistoryCallback;

public final class DrawingRefreshRunnable implements Runnable {
    public final DrawingView drawingView;

    @Override
    public final void run() {
        DrawingView view = this.drawingView;

        // The original paint is made fully transparent (alpha 0) while the layer paint is made
        // opaque (255) before the layer is drawn at origin 0,0.
        view.originalPaint.setAlpha(0);
        view.resetLayer();
        view.layerPaint.setAlpha(255);
        view.canvas.drawBitmap(view.layerBitmap, 0.0f, 0.0f, view.layerPaint);
        // SaveStateTask is an inner class of DrawingView, so it is created through view.new and
        // run with an empty argument array.
        view.new SaveStateTask(true).execute(new Void[0]);
        DrawingView.DrawingCallback callback = view.callback;
        if (callback != null) {
            // Walk out from the anonymous callback to its enclosing MattingLayout
            MattingLayout layout = ((DrawingHistoryCallback) callback).layout;
            LoadingDialog editor = layout.editor;

            // A missing or hidden dialog is left alone, so dismiss only runs on a visible one.
            if (editor != null && editor.isShowing()) {
                layout.editor.dismiss();
            }
        }
    }

    public DrawingRefreshRunnable(DrawingView drawingView) {
        this.drawingView = drawingView;
    }
}
