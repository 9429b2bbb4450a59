/*
 * Click handler for a selectable list item: it stores the clicked position as the adapter's
 * selection, notifies the owner's listener and redraws the list.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class RectItemSelectListener implements View.OnClickListener {

	public final RectCommonRecyclerViewLayout.ItemAdapter adapter;

	public final int position;

	public RectItemSelectListener(RectCommonRecyclerViewLayout.ItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// This is computed before the assignment, so tapping the item that is already selected
		// still notifies the listener but skips the full refresh.
		boolean needRefresh = adapter.selectedPosition != position;
		adapter.selectedPosition = position;
		if (adapter.owner.listener != null)
			adapter.owner.listener.onItemSelected(position);

		if (needRefresh)
			adapter.notifyDataSetChanged();
	}
}
