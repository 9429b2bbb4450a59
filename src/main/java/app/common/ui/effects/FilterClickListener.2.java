package app.common.ui.effects;

import android.content.Context;
import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

final public class FilterClickListener implements View.OnClickListener {
    public final FilterLayout filterLayout;
    public final Context context;

    public FilterClickListener(FilterLayout filterLayout, Context context) {
        this.filterLayout = filterLayout;
        this.context = context;
    }

    @Override
    final public void onClick(View v) {
        // The dialog is created on the first click and reused on later clicks.
        if (filterLayout.loadingDialog == null) {
            filterLayout.loadingDialog = new LoadingDialog(filterLayout.getContext());
        }
        filterLayout.loadingDialog.show();
        // Filtering runs on a new thread for each click, so the UI thread stays free while the
        // dialog shows.
        new Thread(new FilterRunnable(filterLayout, context)).start();
    }
}
