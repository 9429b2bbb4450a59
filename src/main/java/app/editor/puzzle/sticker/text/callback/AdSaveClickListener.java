/*
 * Handles the save click on the free-form puzzle screen. If the ad SDK reports ads are on, it
 * shows an AboutFragmentBinding dialog that carries a PuzzleFreeAdCallback for the same fragment;
 * otherwise it posts a CrashCallback to the overlay layout.
 */
package app.editor.puzzle.sticker.text.callback;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.pridelor.adlibrary.QAdSdk;

import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;
import app.editor.puzzle.sticker.text.listener.CrashCallback;
import app.editor.puzzle.sticker.text.listeners.PuzzleFreeAdCallback;

public final class AdSaveClickListener implements View.OnClickListener {

    public final PuzzleFreeFragment fragment;

    public AdSaveClickListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PuzzleFreeFragment fragment = this.fragment;
        boolean isShowAd = QAdSdk.getInstance().isShowAd();
        // With ads, saving goes through the save dialog; otherwise CrashCallback is posted and runs
        // after the current message on the content view.
        if (isShowAd) {
            AboutFragmentBinding dialogFragment = new AboutFragmentBinding();
            // The listener is assigned before show() so it is already set when the dialog appears.
            dialogFragment.listener = new PuzzleFreeAdCallback(fragment);
            // The child fragment manager ties the dialog to this fragment's lifecycle, and the
            // string is its fragment tag.
            dialogFragment.show(fragment.getChildFragmentManager(), "VideoEditSaveDialog");
        } else {
            fragment.views.overlayLayout.post(new CrashCallback(fragment));
        }
    }
}
