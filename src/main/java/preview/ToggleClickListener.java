/*
 * Flips the shared fullScreen flag each time an image is tapped.
 */
package preview;

import android.view.View;

/**
 * 处理图片点击，切换全屏状态
 *
 */
public final class ToggleClickListener implements View.OnClickListener {

    public final ImagePreviewFragment.PreviewPagerAdapter adapter;

    public ToggleClickListener(ImagePreviewFragment.PreviewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        PreviewViewModel viewModel = adapter.viewModel;
        Boolean value = viewModel.fullScreen.getValue();
        // Unboxing needs a non-null value. The ViewModel constructor sets true, so this holds
        // unless null is set later.
        viewModel.fullScreen.setValue(!value);
    }
}
