/*
 * When the text input dialog is dismissed, makes the model fragment's root layout and top list
 * visible again and then clears its selection state through cancelSelectStatus2.
 */
package app.editor.puzzle.sticker.text.listener;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import editor.ui.input.dialog.TextInputDialog;

public final class DoodleViewListener implements TextInputDialog.DismissCallback {
    public final PuzzleModelFragment owner;

    public DoodleViewListener(PuzzleModelFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onDismiss() {
        PuzzleModelFragment fragment = owner;
        fragment.views.rootLayout.setVisibility(View.VISIBLE);
        fragment.views.topList.setVisibility(View.VISIBLE);
        fragment.cancelSelectStatus2();
    }
}
