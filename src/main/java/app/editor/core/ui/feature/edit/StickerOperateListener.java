package app.editor.core.ui.feature.edit;

import com.dravorio.app.library.ui.edit.EditFragment;

/**
 * The name the edit screen's binding uses for the save dialog's listener: it is the editor's own
 * save listener (text.callback.StickerOperateListener), which runs the ad step on confirm and then
 * the save.
 */
public final class StickerOperateListener extends app.editor.puzzle.sticker.text.callback.StickerOperateListener {

    public StickerOperateListener(EditFragment.ClickProxy handler) {
        super(handler);
    }
}
