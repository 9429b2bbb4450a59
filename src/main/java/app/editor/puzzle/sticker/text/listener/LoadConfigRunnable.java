/*
 * Shows a loading dialog on the free-layout fragment and then starts a background thread that runs
 * StickerLoadRunnable against the same fragment.
 */
package app.editor.puzzle.sticker.text.listener;

import app.common.ui.effects.LoadingDialog;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public final class LoadConfigRunnable implements Runnable {
    public final PuzzleFreeFragment fragment;

    public LoadConfigRunnable(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PuzzleFreeFragment fragment = this.fragment;
        // The dialog is created on the first run only and reused on later runs, so repeated runs
        // share one dialog.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(fragment.getContext());
        }

        fragment.loadingDialog.show();
        (new Thread(new app.editor.puzzle.sticker.text.base.StickerLoadRunnable(fragment))).start();
    }
}
