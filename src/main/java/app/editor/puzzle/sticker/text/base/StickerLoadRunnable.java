/*
 * Builds the free puzzle's stickers. For each image name it takes the bean at the same index and
 * turns the bean's percentages into a position and width inside the sticker group. It then loads
 * the bitmap and adds it as a sticker with a small random tilt. After the loop it posts
 * FragmentInitRunnable to the main thread.
 */
package app.editor.puzzle.sticker.text.base;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.bean.PuzzleFreeBean;

import app.editor.puzzle.sticker.image.ImageUtils;

public final class StickerLoadRunnable implements Runnable {
    public final PuzzleFreeFragment fragment;

    public StickerLoadRunnable(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Both lists are read by the same index, so puzzleModels must have at least as many
        // entries as imageNames.
        for (int i = 0; i < fragment.imageNames.size(); i++) {
            String key = fragment.imageNames.get(i);
            PuzzleFreeBean bean = fragment.puzzleModels.get(i);

            // small random rotation, rounded to a whole number
            float r = (float) ((int) ((Math.random() * 10 - 5) + 0.5D));
            // Because the int cast truncates toward zero, r ranges from -4 to 5, and 0 is twice as
            // likely as any other value. For example, a draw of -0.8 becomes -0.3 and then 0.
            float screenWidth = fragment.views.stickerImageGroup.getWidth();
            float screenHeight = fragment.views.stickerImageGroup.getHeight();

            // bean positions and width are given in hundredths of the view size
            float centerX1 = bean.getCenterX();
            float centerY1 = bean.getCentetY();
            float pecent2 = bean.getWidthRatio();
            float centerX = centerX1 / 100.0F;
            float centerY = centerY1 / 100.0F;
            float pecent = pecent2 / 100.0F;

            float newWidth = 0;
            float x = 0;
            float y = 0;
            // If the group is unmeasured or any bean value is 0, width and position stay 0, so the
            // scale below is 0 and the sticker sits at the origin. For example, a width ratio of
            // 40 on a 1000-pixel group gives newWidth 400.
            if (screenWidth != 0
                    && screenHeight != 0
                    && centerX != 0
                    && centerY != 0
                    && pecent != 0) {
                newWidth = pecent * screenWidth;
                x = centerX * screenWidth;
                y = centerY * screenHeight;
            }

            // A null bitmap skips this image only, and the bean at this index is left unused.
            Bitmap bitmap = ImageUtils.loadBitmap(fragment.activity, 720, key);
            if (bitmap != null) {
                // The scale maps the bitmap's own width to the target width: a 720-wide bitmap
                // with newWidth 360 gives 0.5.
                float scale = newWidth / bitmap.getWidth();
                fragment.views.stickerImageGroup.addStickerInternal(bitmap, scale, x, y, bean.getZ(), r, fragment.puzzleName);
            }
        }

        // Posted only after every image has been processed, so initialization follows the last
        // added sticker.
        new Handler(Looper.getMainLooper()).post(new app.editor.puzzle.sticker.text.listener.FragmentInitRunnable(fragment));
    }
}
