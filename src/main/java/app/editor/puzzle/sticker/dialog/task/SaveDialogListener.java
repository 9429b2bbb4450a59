package app.editor.puzzle.sticker.dialog.task;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;
import app.editor.puzzle.sticker.text.observer.ImageBindingBase;

/**
 * Listener of the template collage's save dialog. Confirming renders and saves the collage the
 * way a save without the dialog does, posted to the content view so it runs after the click;
 * closing the dialog saves nothing.
 */
public final class SaveDialogListener implements AboutFragmentBinding.DialogListener {
    public final PuzzleModelFragment.PlaceholderSticker placeholder;

    public SaveDialogListener(PuzzleModelFragment.PlaceholderSticker placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void onConfirm() {
        PuzzleModelFragment fragment = placeholder.modelFragment;
        fragment.binding.getRoot().post(new ImageBindingBase(fragment));
    }

    @Override
    public void onCancel() {
    }
}
