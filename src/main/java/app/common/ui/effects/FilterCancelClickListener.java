/*
 * Click handler that passes a cancel tap to the filter layout's callback, and ignores the tap when
 * no callback is set.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterCancelClickListener implements View.OnClickListener {

	public final FilterLayout layout;

	public FilterCancelClickListener(FilterLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		if (layout.callback != null)
			layout.callback.onCancel();
	}
}
