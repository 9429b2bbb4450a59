/*
 * Places a loaded bitmap as a sticker sized from the first puzzle layout entry, or shows a toast
 * when loading fails. Both paths do nothing while the fragment's activity is null, destroyed or
 * finishing, so a callback that arrives after the screen closes has no effect.
 */
package app.editor.puzzle.sticker.text.free;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.bean.PuzzleFreeBean;

import photocollage.photoeditor.imageeditor.R;
import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.image.ImageUtils;

public class StickerBitmapHandler implements ImageUtils.LoadCallback {
    public final PuzzleFreeFragment fragment;

    public StickerBitmapHandler(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        String tag = PuzzleFreeFragment.TAG;
        if (fragment.activity == null || fragment.activity.isDestroyed() || fragment.activity.isFinishing()) {
        } else {
            // Only the first PuzzleFreeBean is used; a null or empty list leaves the bitmap
            // unplaced.
            if (fragment.puzzleModels == null || fragment.puzzleModels.size() <= 0) {
                return;
            }
            PuzzleFreeBean puzzleBean = fragment.puzzleModels.get(0);
            float width = fragment.views.stickerImageGroup.getWidth();
            float height = fragment.views.stickerImageGroup.getHeight();
            float centerX = puzzleBean.getCenterX();
            float centerY = puzzleBean.getCentetY();
            float widthRatio = puzzleBean.getWidthRatio() / 100;
            float x = 0;
            // x stays 0, and so does the scale, unless the group has both dimensions and centerX,
            // centerY and widthRatio are all non-zero.
            if (width != 0 && height != 0) {
                if (centerX / 100 != 0 && centerY / 100 != 0) {
                    if (widthRatio != 0) {
                        x = widthRatio * width;
                    }
                }
            }
            // Scales the bitmap so its width spans widthRatio percent of the group: a ratio of 50
            // on a 1000-wide group gives x = 500, and a 250-wide bitmap gets scale 2.0.
            float scale = (float) x / bitmap.getWidth();
            fragment.views.stickerImageGroup.addStickerInternal(bitmap, scale, 0, 0, 0, 0, fragment.puzzleName);
        }
    }

    @Override
    public void onFailure() {
        String tag = PuzzleFreeFragment.TAG;
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            ToastUtils.show(fragment.activity, R.string.f5);
        }
    }
}
