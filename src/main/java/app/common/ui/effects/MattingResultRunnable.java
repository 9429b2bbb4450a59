/*
 * Shows a matting result. It hides the progress view and reveals the result container. It then
 * replaces the container's contents with a new MattingBackgroundLayout fed the drawing view's
 * bitmap, and registers a MattingBackgroundCallback as that layout's add-background listener.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayoutListener;

public final class MattingResultRunnable implements Runnable {
    public final MattingLayoutListener owner;

    public MattingResultRunnable(MattingLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MattingLayoutListener task = owner;
        task.owner.parent.progressView.setVisibility(View.GONE);
        task = owner;
        task.owner.parent.resultContainer.setVisibility(View.VISIBLE);
        MattingBackgroundLayout backgroundLayout = new MattingBackgroundLayout(owner.owner.parent.getContext());
        backgroundLayout.setInputBitmap(owner.owner.parent.drawingView.getBitmap());
        task = owner;
        // Clearing first leaves only the new layout in the container, even if this runs more than
        // once.
        task.owner.parent.resultContainer.removeAllViews();
        task = owner;
        task.owner.parent.resultContainer.addView(backgroundLayout);
        // task still refers to owner here, so the callback is built from the same listener.
        MattingBackgroundCallback mattingBackgroundCallback = new MattingBackgroundCallback(task);
        backgroundLayout.setmAddBackgroundListener(mattingBackgroundCallback);
    }
}
