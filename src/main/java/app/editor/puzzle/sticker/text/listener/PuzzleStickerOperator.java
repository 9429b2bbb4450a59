/*
 * Handles text-sticker operations for a PuzzleModelFragment. Edit opens the add-text dialog with
 * the sticker's text and a StickerRecord wrapping the view. Delete hides the view and the add-text
 * controls. Selection shows the controls and stores the sticker and its info on the fragment, and
 * flip does nothing.
 */
package app.editor.puzzle.sticker.text.listener;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerView;

import app.ui.binding.BaseLayout;

public class PuzzleStickerOperator implements StickerView.OnStickerOperateListener {

    public final PuzzleModelFragment fragment;

    public PuzzleStickerOperator(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public void onFlip(StickerView stickerView) {
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // A null sticker gives null text, but a StickerRecord is still built around the null view.
        String text = stickerView != null ? stickerView.getmText() : null;
        PuzzleModelFragment puzzleModelFragment = this.fragment;
        app.editor.puzzle.sticker.text.listeners.StickerRecord record = new app.editor.puzzle.sticker.text.listeners.StickerRecord(stickerView);
        String str = PuzzleModelFragment.TAG;
        puzzleModelFragment.showAddTextDialog(text, record);
    }

    @Override
    public void onDelete(StickerView stickerView) {
        if (stickerView != null) {
            // GONE only hides the view; it is not removed from its parent here.
            stickerView.setVisibility(View.GONE);
            PuzzleModelFragment puzzleModelFragment = this.fragment;
            String str = PuzzleModelFragment.TAG;
            puzzleModelFragment.setAddTextVisible(false);
        }
    }

    @Override
    public void onSelected(StickerView stickerView, boolean z) {
        // Deselection changes nothing, so stickerView and layoutFragmentHost keep pointing at the
        // last selected sticker.
        if (z) {
            PuzzleModelFragment puzzleModelFragment = this.fragment;
            String str = PuzzleModelFragment.TAG;
            puzzleModelFragment.setAddTextVisible(true);
            this.fragment.stickerView = stickerView;
            PuzzleModelFragment puzzleModelFragment2 = this.fragment;
            // getStickerInfo runs twice for the same view, once for the fragment field and once
            // for the addText panel.
            puzzleModelFragment2.layoutFragmentHost = puzzleModelFragment2.views.stickerGroup.getStickerInfo(stickerView);
            BaseLayout dataBinding = this.fragment.views;
            dataBinding.addText.setmAddTextBean(dataBinding.stickerGroup.getStickerInfo(stickerView));
        }
    }
}
