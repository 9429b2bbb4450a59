/*
 * Sizes the background panel to the configured aspect ratio and fills it according to the selected
 * type. The ratio string "w:h" gives a box around the bitmap that keeps the bitmap's full width or
 * height. That box is scaled to fit the panel frame, and the fill view gets that size. The image
 * view is sized from the image dimensions so their fit rectangle lies inside the box.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import app.util.ImageLayout;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

/**
 * 根据背景图片尺寸布局背景面板，
 * 将背景图像传递给子视图。
 */
public final class BrushHolder implements Runnable {

    public final AddBackgroundLayout layout;

    public BrushHolder(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // Without a bitmap nothing is sized or filled.
        if (layout.bitmap == null) return;
        String ratioStr = layout.config.ratio;
        if (layout.getResources().getString(R.string.edit_crop_launcher).equals(ratioStr)) {
            ratioStr = "3:6";
        }
        // The ratio must be "a:b" with two numeric parts, or the split and parse throw.
        String[] split = ratioStr.split(":");
        float widthRatio = Float.parseFloat(split[0]);
        float heightRatio = Float.parseFloat(split[1]);
        float bitmapWHR = (float) layout.bitmap.getWidth() / layout.bitmap.getHeight();
        float configWHR = widthRatio / heightRatio;
        int[] temp;
        // Example: a 1000x2000 bitmap (0.5) under "1:1" keeps its height of 2000 and widens to
        // 2000/1*1 = 2000, so the box is 2000x2000.
        if (bitmapWHR < configWHR) {
            float bitmapHeight = layout.bitmap.getHeight();
            temp = new int[]{(int) (bitmapHeight / heightRatio * widthRatio), (int) bitmapHeight};
        } else if ((float) layout.bitmap.getWidth() / layout.bitmap.getHeight() > configWHR) {
            float bitmapWidth = layout.bitmap.getWidth();
            temp = new int[]{(int) bitmapWidth, (int) (bitmapWidth / widthRatio * heightRatio)};
        } else {
            temp = new int[]{layout.bitmap.getWidth(), layout.bitmap.getHeight()};
        }
        float scaleCommon;
        // The smaller scale fits both sides: for a 1080x1500 frame, 1080/2000 = 0.54 is less than
        // 0.75, so the 2000x2000 box becomes 1080x1080. A frame that is not yet laid out has size
        // 0 and gives a zero box.
        if (1f * layout.panel.frame.getWidth() / temp[0] < 1f * layout.panel.frame.getHeight() / temp[1]) {
            scaleCommon = 1f * layout.panel.frame.getWidth() / temp[0];
        } else {
            scaleCommon = 1f * layout.panel.frame.getHeight() / temp[1];
        }
        temp[0] = (int) (temp[0] * scaleCommon);
        temp[1] = (int) (temp[1] * scaleCommon);
        if ("blur".equals(layout.config.selectType)) {
            layout.panel.fillView.setBlurBackground(layout.bitmap);
        } else if ("onlycolor".equals(layout.config.selectType) || "shadecolor".equals(layout.config.selectType)) {
            layout.panel.fillView.setGradient(layout.config.color, layout.config.angle);
        } else if ("custom".equals(layout.config.selectType)) {
        } else if ("fullImage".equals(layout.config.selectType)) {
            // The fill image is decoded from a file path, and it is applied only if decoding gives
            // a usable bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(layout.config.imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                layout.panel.fillView.setFillBitmap(bitmap);
            }
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.panel.fillView.getLayoutParams();
        params.width = temp[0];
        params.height = temp[1];
        layout.panel.fillView.setLayoutParams(params);
        RectF rect = ImageLayout.computeFitRect(layout.imageWidth, layout.imageHeight, layout.bitmap);
        // The smaller ratio keeps the whole fit rectangle inside the box on both axes.
        float imageScale = Math.min(temp[0] / rect.width(), temp[1] / rect.height());
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) layout.panel.imageView.getLayoutParams();
        // The cast drops the fraction, and the added 1 keeps each side above the exact scaled
        // size.
        p.width = (int) (layout.imageWidth * imageScale) + 1;
        p.height = (int) (layout.imageHeight * imageScale) + 1;
        layout.panel.imageView.setLayoutParams(p);
        layout.panel.imageView.setImageBitmap(layout.bitmap);
    }
}
