/*
 * Sticker panel listener for PuzzleModelFragment. It keeps the fragment's stickerViews list in
 * step with the image group: closing removes every listed view and clears the list, while a custom
 * click only clears it. Adding a custom sticker navigates to the select screen tagged
 * "addSticker", and a chosen file path is added as a bitmap.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.BitmapFactory;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.StickerView;

import java.util.Iterator;
import java.util.Objects;

import app.common.ui.effects.StickerFragment;
import nav.select.directions.SelectDirections;

public class CloseClickListener implements StickerFragment.StickerListener {
    public final PuzzleModelFragment fragment;

    public CloseClickListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        // Views must be removed before clear(), or they would stay on screen with no record left
        // to remove them.
        Iterator<StickerView> it = this.fragment.stickerViews.iterator();
        while (it.hasNext()) {
            this.fragment.views.stickerImageGroup.removeSticker(it.next());
        }
        this.fragment.stickerViews.clear();
        this.fragment.cancelSelectStatus2();
    }

    @Override
    public void onCustomClick() {
        // The views stay in the group; once the list is cleared, a later onClose no longer removes
        // them.
        this.fragment.stickerViews.clear();
        this.fragment.cancelSelectStatus2();
    }

    @Override
    public void onCustomAdd() {
        PuzzleModelFragment fragment = this.fragment;
        String str = PuzzleModelFragment.TAG;
        Objects.requireNonNull(fragment);
        NavController findNavController = NavHostFragment.findNavController(fragment);
        int i = ImageSelectControlFragment.DEFAULT_CODE;
        findNavController.navigate(SelectDirections.Companion.selectAction("addSticker"));
    }

    @Override
    public void onStickerSelected(String str) {
        // decodeFile returns null for an unreadable file, and that null goes straight to
        // addSticker.
        this.fragment.views.stickerImageGroup.addSticker(BitmapFactory.decodeFile(str));
    }
}
