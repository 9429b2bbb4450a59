package app.editor.puzzle.sticker.text.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import photocollage.photoeditor.imageeditor.R;

/**
 * Saves the current stickers and texts, renders the background into a bitmap, then opens the next
 * screen.
 */
public final class CrashCallback implements Runnable {
    public final PuzzleFreeFragment fragment;

    @Override
    public final void run() {
        PuzzleFreeFragment fragment = this.fragment;
        // The snapshot is taken before rendering, so the view model holds the layout as it was.
        fragment.textViewModel.setStickers(fragment.views.addStickerListener.getAllStickerView());
        fragment.textViewModel.setTexts(fragment.views.textGroup.getAllStickerView());
        // ARGB_8888 uses 4 bytes per pixel, so 1080x1920 needs about 8.3 MB.
        Bitmap createBitmap = Bitmap.createBitmap(fragment.width, fragment.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        fragment.views.backgroundLayer.drawToCanvas(canvas);
        fragment.textViewModel.addSticker(createBitmap);
        // The bounds come from the background layer's size, not from fragment.width and
        // fragment.height.
        fragment.textViewModel.bounds = new RectF(0.0F, 0.0F, fragment.views.backgroundLayer.getWidth(), fragment.views.backgroundLayer.getHeight());
        try {
            // Any navigation exception is caught and ignored.
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.q7));
        } catch (Exception e) {
        }
    }

    public CrashCallback(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }
}
