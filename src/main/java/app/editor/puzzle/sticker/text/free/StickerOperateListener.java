/*
 * Reacts to a sticker's controls: editing opens the text dialog, deleting hides the sticker and
 * the text panel, and selecting with bounds shown makes it the fragment's current sticker and
 * loads its saved text settings into both the fragment and the addText panel. Flipping has no
 * effect.
 */
package app.editor.puzzle.sticker.text.free;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerView;

public class StickerOperateListener implements StickerView.OnStickerOperateListener {
    public final PuzzleFreeFragment fragment;

    public StickerOperateListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // A null sticker still opens the dialog, with null text.
        String text = stickerView != null ? stickerView.getmText() : null;
        app.editor.puzzle.sticker.text.base.AboutFragmentBinding callback = new app.editor.puzzle.sticker.text.base.AboutFragmentBinding(stickerView);
        String tag = PuzzleFreeFragment.TAG;
        fragment.showAddTextDialog(text, callback);
    }

    @Override
    public void onDelete(StickerView stickerView) {
        if (stickerView != null) {
            // The view is hidden with GONE, not removed from its parent.
            stickerView.setVisibility(View.GONE);
            String tag = PuzzleFreeFragment.TAG;
            fragment.setTextVisible(false);
        }
    }

    @Override
    public void onSelected(StickerView view, boolean isShowStickerBound) {
        // Selection without visible bounds leaves the current sticker and bean unchanged.
        if (isShowStickerBound) {
            String tag = PuzzleFreeFragment.TAG;
            fragment.setTextVisible(true);
            fragment.stickerView = view;
            fragment.addTextBean = fragment.views.stickerGroup.getStickerInfo(view);
            fragment.views.addText.setmAddTextBean(fragment.views.stickerGroup.getStickerInfo(view));
        }
    }

    @Override
    public void onFlip(StickerView stickerView) {
    }
}
