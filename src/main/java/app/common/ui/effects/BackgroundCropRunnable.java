/*
 * Renders the add-background layout into a bitmap whose shape follows the chosen crop ratio, then
 * trims that bitmap with BitmapUtils against the image view. The finished bitmap goes to
 * BackgroundApplyRunnable through a main-looper Handler, so the dialog and fragment work run on
 * the main thread whichever thread runs this.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

import imaging.core.bitmap.util.BitmapUtils;

/**
 * Draws the background layer into a bitmap sized to the selected crop ratio
 * ("3:6" when the launcher entry is selected), crops it by the image view and
 * posts {@link BackgroundApplyRunnable} on the main thread.
 */
public final class BackgroundCropRunnable implements Runnable {

    public final AddBackgroundLayout cropLayout;

    public BackgroundCropRunnable(AddBackgroundLayout cropLayout) {
        this.cropLayout = cropLayout;
    }

    @Override
    public final void run() {
        AddBackgroundLayout layout = cropLayout;
        String ratioNum = layout.cropRatio.ratio;
        if (layout.getResources().getString(R.string.edit_crop_launcher).equals(ratioNum)) {
            ratioNum = "3:6";
        }
        // The ratio must be "W:H" with numeric parts; a string without a colon throws
        // ArrayIndexOutOfBoundsException here, and text that is not a number throws
        // NumberFormatException.
        String[] parts = ratioNum.split(":");
        float ratioWidth = Float.parseFloat(parts[0]);
        float ratioHeight = Float.parseFloat(parts[1]);
        float targetRatio = ratioWidth / ratioHeight;
        int[] size = new int[]{layout.imageView.getWidth(), layout.imageView.getHeight()};
        // Example for a 3:6 ratio (target 0.5): a 400x1000 view (0.4) keeps height 1000 and gets
        // width 1000/6*3 = 500, while a 1000x1000 view (1.0) keeps width 1000 and gets height
        // 2000; a view already at 0.5 keeps its own size.
        if (((float) layout.imageView.getWidth()) / layout.imageView.getHeight() < targetRatio) {
            size[1] = layout.imageView.getHeight();
            size[0] = (int) (((float) size[1]) / ratioHeight * ratioWidth);
        } else if (((float) layout.imageView.getWidth()) / layout.imageView.getHeight() > targetRatio) {
            float width = layout.imageView.getWidth();
            size[0] = (int) width;
            size[1] = (int) (width / ratioWidth * ratioHeight);
        }

        // A zero-sized view or a ratio that rounds a side to 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.drawTo(canvas);

        Bitmap cropToBitmap = BitmapUtils.cropToBitmap(bitmap, layout.imageView);
        new Handler(Looper.getMainLooper()).post(new BackgroundApplyRunnable(layout, cropToBitmap));
    }
}
