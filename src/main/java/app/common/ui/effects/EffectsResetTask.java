/*
 * Shows the layout's third bitmap in the result view, hides the placeholder and shows the empty
 * view. Then, like EffectsApplyTask, it refreshes the helper only when one exists and is
 * available.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

/**
 * 把图片设置到结果视图,并切换占位视图和空视图
 */
public final class EffectsResetTask implements Runnable {
    public final EffectsBackgroundLayout layout;

    public EffectsResetTask(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // This reads thirdBitmap at run time, not when the task was created.
        layout.binding.resultView.setImageBitmap(layout.thirdBitmap);
        layout.binding.placeholderView.setVisibility(View.GONE);
        layout.binding.emptyView.setVisibility(View.VISIBLE);

        if (layout.helper != null && layout.helper.isAvailable()){
            layout.helper.refresh();
        }
    }
}
