package app.editor.core.ui.feature.edit;

import com.dravorio.app.library.ui.edit.EditFragment;

import app.editor.puzzle.sticker.text.callback.AppConfigCallback;
import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;

/**
 * Listener of the edit screen's save dialog. Confirming saves the edited image the way a save
 * without the dialog does, posted to the content view so it runs after the click; closing the
 * dialog saves nothing.
 */
public final class StickerOperateListener implements AboutFragmentBinding.DialogListener {
    public final EditFragment.ClickProxy handler;

    public StickerOperateListener(EditFragment.ClickProxy handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        EditFragment fragment = handler.fragment;
        fragment.binding.rootLayout.post(new AppConfigCallback(fragment));
    }

    @Override
    public void onCancel() {
    }
}
