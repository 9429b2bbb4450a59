package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout$1$1;

public final class MattingResultRunnable implements Runnable {
    public final MattingLayout$1$1 owner;

    public MattingResultRunnable(MattingLayout$1$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MattingLayout$1$1 task = owner;
        // Swaps the progress view for the result container, then fills it with a new
        // MattingBackgroundLayout built on the image view's current bitmap.
        task.this$1.this$0.progressView.setVisibility(View.GONE);
        task = owner;
        task.this$1.this$0.resultContainer.setVisibility(View.VISIBLE);
        MattingBackgroundLayout backgroundLayout = new MattingBackgroundLayout(owner.this$1.this$0.getContext());
        backgroundLayout.setInputBitmap(owner.this$1.this$0.imageView.getBitmap());
        task = owner;
        // Clearing before addView means a repeated run replaces the result layout rather than
        // stacking another one.
        task.this$1.this$0.resultContainer.removeAllViews();
        task = owner;
        task.this$1.this$0.resultContainer.addView(backgroundLayout);
        MattingBackgroundCallback mattingBackgroundCallback = new MattingBackgroundCallback(task);
        backgroundLayout.setmAddBackgroundListener(mattingBackgroundCallback);
    }
}
