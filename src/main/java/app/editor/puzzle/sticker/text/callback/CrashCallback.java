/*
 * Handles a click on one row of the edit fragment's tool list, keeping the fragment's
 * selectedIndex in step with the clicked row's adapter position and opening the matching tool by
 * its label.
 */
package app.editor.puzzle.sticker.text.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.edit.EditFragment;

import com.example.background.model.BackgroundIcon;
import photocollage.photoeditor.imageeditor.R;

public final class CrashCallback implements View.OnClickListener {
    public final EditFragment.EditToolAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final BackgroundIcon item;

    public CrashCallback(EditFragment.EditToolAdapter editToolAdapter, RecyclerView.ViewHolder viewHolder, BackgroundIcon toolItem) {
        this.adapter = editToolAdapter;
        this.holder = viewHolder;
        this.item = toolItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditFragment.EditToolAdapter editToolAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        BackgroundIcon toolItem = this.item;
        // A repeat click on the row that is already selected only acts when its label equals
        // R.string.gt; that row toggles off through resetSelection, and any other selected row
        // ignores the repeat click.
        if (editToolAdapter.fragment.selectedIndex == viewHolder.getBindingAdapterPosition()) {
            if (editToolAdapter.fragment.getString(R.string.gt).equals(toolItem.label)) {
                editToolAdapter.fragment.resetSelection();
                return;
            }
            return;
        }
        // For a different row, the old selection is reset before the new position is stored; for
        // example, selectedIndex 2 and a click on row 5 leaves selectedIndex at 5 before enabled
        // is posted true and the tool opens.
        editToolAdapter.fragment.resetSelection();
        editToolAdapter.fragment.selectedIndex = viewHolder.getBindingAdapterPosition();
        editToolAdapter.fragment.viewModel.enabled.postValue(Boolean.TRUE);
        editToolAdapter.fragment.onToolClicked(toolItem.label);
    }
}
