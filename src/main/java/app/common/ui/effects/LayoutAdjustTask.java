/*
 * Sizes the effect container to the area the preview image occupies. It then sizes the result view
 * to the third bitmap scaled with CENTER_CROP into that area and centres it there. Last, it sets
 * the mask into the second view and the third bitmap into the result view. It expects firstBitmap,
 * secondBitmap and thirdBitmap to be set already and runs after the preview lays out.
 */
package app.common.ui.effects;

import android.graphics.RectF;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;
import app.util.ImageLayout;

/**
 * 按预览图的显示区域调整效果容器和结果视图的布局,再设置图片
 */
public final class LayoutAdjustTask implements Runnable {
    public final EffectsBackgroundLayout layout;

    public LayoutAdjustTask(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        RectF mainRect = ImageLayout.viewImageRect(layout.binding.previewView);
        RectF flatRect = ImageLayout.computeScaledRect(
                mainRect.width(),
                mainRect.height(),
                layout.thirdBitmap,
                ImageView.ScaleType.CENTER_CROP
        );
        // The parameter object is taken from outerView but is applied to effectContainer below.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.binding.outerView.getLayoutParams();
        // Adding 0.5 before the int cast rounds non-negative sizes to the nearest pixel, e.g.
        // 299.6 becomes 300.
        params.width = (int) (mainRect.width() + 0.5f);
        params.height = (int) (mainRect.height() + 0.5f);
        params.leftMargin = (int) (mainRect.left + 0.5f);
        params.topMargin = (int) (mainRect.top + 0.5f);
        layout.binding.effectContainer.setLayoutParams(params);

        // These offsets centre the scaled result inside the main rect. A main width of 300 and a
        // flat width of 400 give -50, so an oversized result overhangs equally on both sides.
        float leftOffset = (mainRect.width() - flatRect.width()) / 2f;
        float topOffset = (mainRect.height() - flatRect.height()) / 2f;
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) layout.binding.resultView.getLayoutParams();
        params1.width = (int) (flatRect.width() + 0.5f);
        params1.height = (int) (flatRect.height() + 0.5f);
        params1.leftMargin = (int) (leftOffset + 0.5f);
        params1.topMargin = (int) (topOffset + 0.5f);
        params1.rightMargin = params1.leftMargin + params1.width * 5;
        params1.bottomMargin = params1.topMargin + params1.height * 10;
        layout.binding.resultView.setLayoutParams(params1);

        // The bitmaps are set after the layout params so each image is placed using the new sizes.
        layout.binding.secondView.setImageBitmap(layout.secondBitmap);
        layout.binding.resultView.setImageBitmap(layout.thirdBitmap);
    }
}
