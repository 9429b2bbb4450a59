/*
 * Click handler that reports its fixed item position to the owning layout's selection listener. It
 * changes no adapter state and does nothing when no listener is set.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;

public final class RecyclerItemClickListener implements View.OnClickListener {

	public final CommonRecyclerViewLayout.ItemAdapter adapter;

	public final int position;

	public RecyclerItemClickListener(CommonRecyclerViewLayout.ItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.owner.selectedListener != null)
			adapter.owner.selectedListener.onItemSelected(position);
	}
}
