/*
 * Sticker panel listener for PuzzleFreeFragment, ending selection through cancelSelect. onClose
 * removes each tracked sticker view from the image group before clearing the tracking list.
 * onCustomClick clears only the list. Adding opens the select screen with "addSticker", and a
 * picked file path is decoded and added as a sticker.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.BitmapFactory;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.StickerView;

import java.util.Iterator;
import java.util.Objects;

import app.common.ui.effects.StickerFragment;
import nav.select.directions.SelectDirections;

public class FreeCloseListener implements StickerFragment.StickerListener {
    public final PuzzleFreeFragment fragment;

    public FreeCloseListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        // Iterate before clearing; the list is the only record of which views this panel added.
        Iterator<StickerView> it = this.fragment.stickerViews.iterator();
        while (it.hasNext()) {
            this.fragment.views.stickerImageGroup.removeSticker(it.next());
        }
        this.fragment.stickerViews.clear();
        this.fragment.cancelSelect();
    }

    @Override
    public void onCustomClick() {
        // Only the record is dropped; the views themselves remain in stickerImageGroup.
        this.fragment.stickerViews.clear();
        this.fragment.cancelSelect();
    }

    @Override
    public void onCustomAdd() {
        PuzzleFreeFragment fragment = this.fragment;
        String str = PuzzleFreeFragment.TAG;
        Objects.requireNonNull(fragment);
        NavController findNavController = NavHostFragment.findNavController(fragment);
        int i = ImageSelectControlFragment.DEFAULT_CODE;
        findNavController.navigate(SelectDirections.Companion.selectAction("addSticker"));
    }

    @Override
    public void onStickerSelected(String str) {
        // A path that cannot be decoded yields null, which is passed to addSticker unchecked.
        this.fragment.views.stickerImageGroup.addSticker(BitmapFactory.decodeFile(str));
    }
}
