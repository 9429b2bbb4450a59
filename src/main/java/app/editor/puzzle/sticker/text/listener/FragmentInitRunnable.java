/*
 * Finishes fragment setup on the fragment's behalf: it dismisses the loading indicator, then
 * installs the selected-none listener and the sticker-operate listener on the sticker image group,
 * both bound to the same fragment.
 */
package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public final class FragmentInitRunnable implements Runnable {
    public final PuzzleFreeFragment fragment;

    @Override
    public final void run() {
        PuzzleFreeFragment fragment = this.fragment;
        fragment.dismissLoading();
        this.fragment.views.stickerImageGroup.setmSelectedNoneListener(new ClickTracker(fragment));
        this.fragment.views.stickerImageGroup.setOnStickerOperateListener(new app.editor.puzzle.sticker.text.base.PuzzleStickerListener(fragment));
    }

    public FragmentInitRunnable(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }
}
