/*
 * Converts a seek bar's progress into a paint alpha for the layout's sticker image and shows the
 * raw progress in the layout's value text while the bar moves. Only onProgressChanged acts; the
 * start, release and finish callbacks do nothing.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

// set giá trị aplha và cập nhật khi fanrg thái seekbar thay đổi
public class AlphaSeekBarListener extends BubbleSeekBar.OnProgressListener {

    public final AddImageLayout addImageLayout;

    public AlphaSeekBarListener(AddImageLayout addImageLayout) {
        this.addImageLayout = addImageLayout;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float f, boolean b) {
        // maps the 0..100 progress to a 0..255 alpha
        int roundToInt = (int) (((float) i) * 2.55f + 0.5f);
        // Adding 0.5 before the int cast rounds up from halves for non-negative input, and these
        // two checks clamp anything outside 0..255; progress 100 gives 255.5, which truncates to
        // 255.
        if (roundToInt < 0) {
            roundToInt = 0;
        }

        if (roundToInt > 255) {
            roundToInt = 255;
        }

        AddImageLayout addImageLayout = this.addImageLayout;
        // The label shows the progress value itself, not the computed alpha.
        addImageLayout.binding.valueText.setText(String.valueOf(i));
        StickerView stickerView = this.addImageLayout.stickerView;
        // The alpha is set only when a sticker view exists and its bitmap is present and not
        // recycled.
        if (stickerView != null && stickerView.getImageBitmap() != null && !this.addImageLayout.stickerView.getImageBitmap().isRecycled()) {
            this.addImageLayout.stickerView.setImagePaintAlpha(roundToInt);
        }
    }

    @Override
    public void onProgressStart(BubbleSeekBar bubbleSeekBar, int i, float f, boolean b) {
    }

    @Override
    public void onProgressRelease(BubbleSeekBar bubbleSeekBar, int i, float v) {
    }

    @Override
    public void onProgressFinish(BubbleSeekBar bubbleSeekBar, int i, boolean b) {
    }
}
