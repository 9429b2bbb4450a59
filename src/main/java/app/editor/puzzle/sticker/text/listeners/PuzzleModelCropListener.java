package app.editor.puzzle.sticker.text.listeners;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.CropLayout;

public class PuzzleModelCropListener implements CropLayout.OnCropEditListener {

    public final PuzzleModelFragment fragment;

    public PuzzleModelCropListener(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public void onClose() {
        fragment.cancelSelectStatus2();
    }

    @Override
    public void onCrop(Bitmap bm) {
        // The cropped bitmap replaces the selected piece's image before the selection is cleared,
        // the same way the close path ends.
        fragment.views.puzzleView.setImage(bm, "");
        fragment.cancelSelectStatus2();
    }
}
