/*
 * Brings the puzzle free fragment's root layout back into view and cancels its current selection
 * once the text input dialog is dismissed.
 */
package app.editor.puzzle.sticker.text.listeners;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import editor.ui.input.dialog.TextInputDialog;

public final class AppConfigViewModel implements TextInputDialog.DismissCallback {

    public final PuzzleFreeFragment fragment;

    public AppConfigViewModel(PuzzleFreeFragment puzzleFreeFragment) {
        fragment = puzzleFreeFragment;
    }

    @Override
    public final void onDismiss() {
        fragment.views.rootLayout.setVisibility(View.VISIBLE);
        // The root layout is shown again before the selection is cancelled.
        fragment.cancelSelect();
    }
}
