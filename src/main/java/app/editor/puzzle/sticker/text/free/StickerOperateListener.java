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
        String text = stickerView != null ? stickerView.getmText() : null;
        AboutFragmentBinding callback = new AboutFragmentBinding(stickerView);
        String tag = PuzzleFreeFragment.TAG;
        // The callback is built around this sticker, so a null sticker gives a null initial text.
        fragment.showAddTextDialog(text, callback);
    }

    @Override
    public void onDelete(StickerView stickerView) {
        if (stickerView != null) {
            // The deleted sticker is only hidden with GONE; it is not detached here.
            stickerView.setVisibility(View.GONE);
            String tag = PuzzleFreeFragment.TAG;
            fragment.setStickerEditMode(false);
        }
    }

    @Override
    public void onSelected(StickerView view, boolean isShowStickerBound) {
        // Selection events without visible bounds are ignored, leaving the current sticker and
        // bean unchanged.
        if (isShowStickerBound) {
            String tag = PuzzleFreeFragment.TAG;
            fragment.setStickerEditMode(true);
            fragment.currentSticker = view;
            fragment.addTextBean = fragment.binding.stickerHelper.getAddTextBean(view);
            fragment.binding.addTextLayout.setmAddTextBean(fragment.binding.stickerHelper.getAddTextBean(view));
        }
    }

    @Override
    public void onFlip(StickerView stickerView) {
    }
}
