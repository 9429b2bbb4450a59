/*
 * Saves the free-layout fragment's state into its commonViewModel and then navigates on. It stores
 * both sticker groups' views and renders fillImage into an ARGB_8888 bitmap. It also records
 * fillImage's current size as viewRect.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import photocollage.photoeditor.imageeditor.R;

public final class CrashCallback implements Runnable {
    public final PuzzleFreeFragment fragment;

    @Override
    public final void run() {
        PuzzleFreeFragment fragment = this.fragment;
        fragment.commonViewModel.setStickers(fragment.views.stickerImageGroup.getAllStickerView());
        fragment.commonViewModel.setStickerMap(fragment.views.stickerGroup.getAllStickerView());
        // The bitmap uses the output size, while viewRect below uses the view's on-screen size, so
        // the two can differ in scale.
        Bitmap createBitmap = Bitmap.createBitmap(fragment.outWidth, fragment.outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        fragment.views.fillImage.drawContent(canvas);
        fragment.commonViewModel.setBitmap(createBitmap);
        fragment.commonViewModel.viewRect = new RectF(0.0F, 0.0F, fragment.views.fillImage.getWidth(), fragment.views.fillImage.getHeight());
        // Navigation errors are swallowed, which leaves the view model filled but the screen
        // unchanged.
        try {
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.q7));
        } catch (Exception e) {
        }
    }

    public CrashCallback(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }
}
