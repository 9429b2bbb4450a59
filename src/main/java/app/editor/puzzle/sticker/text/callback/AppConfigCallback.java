/*
 * Runnable that copies the edit screen's current state into the fragment's shared fileInfo and
 * then navigates onward. Both sticker groups, the source bitmap and the on-screen image rectangle
 * are stored before navigating, so the next destination reads a complete snapshot.
 */
package app.editor.puzzle.sticker.text.callback;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.edit.EditFragment;

import photocollage.photoeditor.imageeditor.R;

import app.util.ImageLayout;

public final class AppConfigCallback implements Runnable {
    public final EditFragment fragment;

    public AppConfigCallback(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    @Override
    public final void run() {
        this.fragment.fileInfo.setStickers(this.fragment.binding.stickerImageGroup.getAllStickerView());
        this.fragment.fileInfo.setStickerMap(this.fragment.binding.stickerGroup.getAllStickerView());
        this.fragment.fileInfo.setBitmap(this.fragment.sourceBitmap);
        this.fragment.fileInfo.viewRect = ImageLayout.viewImageRect(this.fragment.binding.imageView);
        // Navigation errors are swallowed, so the snapshot stays written even when the screen does
        // not change.
        try {
            NavHostFragment.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.q7));
        } catch (Exception unused) {
        }
    }
}
