package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;

/**
 * Row click of the ratio list (RatioCommonRecyclerViewLayout): marks the row selected, tells the
 * layout's listener the position, and redraws the rows when the selection moved.
 */
public final class RatioItemSelectListener implements View.OnClickListener {

	public final RatioCommonRecyclerViewLayout.ItemAdapter adapter;

	public final int position;

	public RatioItemSelectListener(RatioCommonRecyclerViewLayout.ItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		boolean needRefresh = adapter.selectedPosition != position;
		adapter.selectedPosition = position;
		if (adapter.owner.listener != null)
			adapter.owner.listener.onItemSelected(position);

		if (needRefresh)
			adapter.notifyDataSetChanged();
	}
}
