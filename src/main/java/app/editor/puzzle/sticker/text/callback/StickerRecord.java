/*
 * Reacts to operations on sticker views. Edit reopens the text dialog, delete hides the view and
 * records it, and selection makes the sticker current and loads its options. The delete and add
 * records go to the view model through push.
 */
package app.editor.puzzle.sticker.text.callback;

import android.view.View;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerView;

import app.ui.binding.BaseEditBinding;
import app.ui.list.item.bean.selection.StickerItem;
import app.editor.puzzle.sticker.text.base.AboutFragmentBinding;

// sticker operation listener
public class StickerRecord implements StickerView.OnStickerOperateListener {
    /**
     * Prefills the dialog with this sticker's text (null if the view is null) and passes an
     * AboutFragmentBinding bound to this same sticker view.
     */
    @Override
    public void onEdit(StickerView stickerView) {
        String sticker = null;
        if (stickerView != null) {
            sticker = stickerView.getmText();
        }
        AboutFragmentBinding callback = new AboutFragmentBinding(stickerView);
        String tag = EditFragment.TAG;
        fragment.showAddTextDialog(sticker, callback);
    }

    /**
     * The view is only hidden, not removed, and the pushed "delete" record keeps a reference to
     * it.
     */
    @Override
    public void onDelete(StickerView stickerView) {
        if (stickerView != null) {
            stickerView.setVisibility(View.GONE);
            String tag = EditFragment.TAG;
            fragment.togglePanel(false);
            fragment.viewModel.push(new StickerItem(stickerView, "delete"), false);
        }
    }

    /**
     * Only a fresh selection changes state; re-reporting an already selected sticker does nothing.
     */
    @Override
    public void onSelected(StickerView stickerView, boolean justSelected) {
        if (justSelected) {
            // push in stack
            if (fragment.hasEdits) {
                fragment.viewModel.push(new StickerItem(stickerView, "add"), false);
            }
            // Cleared after any pending "add" is pushed, so a later selection pushes again only if
            // hasEdits is set once more.
            fragment.hasEdits = false;
            fragment.togglePanel(true);
            // These become the targets that EmptyViewBinding's handlers write to.
            fragment.stickerView = stickerView;
            fragment.textOptions = fragment.binding.stickerGroup.getStickerInfo(stickerView);
            BaseEditBinding binding = fragment.binding;
            binding.addTextLayout.setmAddTextBean(binding.stickerGroup.getStickerInfo(stickerView));
        }
    }

    /**
     * Flips need no handling here.
     */
    @Override
    public void onFlip(StickerView stickerView) {

    }

    public final EditFragment fragment;

    public StickerRecord(EditFragment fragment) {
        this.fragment = fragment;
    }
}
