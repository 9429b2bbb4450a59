/*
 * When the text input dialog is dismissed, makes the tool list visible again and clears the
 * selection if the selected tool is labelled R.string.ga.
 */
package app.editor.puzzle.sticker.text.callback;

import android.view.View;

import com.dravorio.app.library.ui.edit.EditFragment;

import java.util.List;

import com.example.background.model.BackgroundIcon;

import editor.ui.input.dialog.TextInputDialog;
import photocollage.photoeditor.imageeditor.R;

public final class Orientation implements TextInputDialog.DismissCallback {
    public final EditFragment fragment;

    public Orientation(EditFragment textEditFragment) {
        this.fragment = textEditFragment;
    }

    @Override // editor.ui.input.dialog.TextInputDialog.DismissCallback
    public final void onDismiss() {
        EditFragment textEditFragment = this.fragment;
        textEditFragment.binding.recyclerView.setVisibility(View.VISIBLE);
        List<BackgroundIcon> value = textEditFragment.viewModel.items.getValue();
        // Leaves the selection alone when the list is null or empty, when nothing is selected
        // (-1), or when the index is past the end. For example, with 3 items and selectedIndex 3
        // it returns before get() could throw.
        if (value == null || value.isEmpty() || value.size() <= textEditFragment.selectedIndex || textEditFragment.selectedIndex == -1) {
            return;
        }
        if (textEditFragment.getString(R.string.ga).equals(value.get(textEditFragment.selectedIndex).label)) {
            textEditFragment.resetSelection();
        }
    }
}
