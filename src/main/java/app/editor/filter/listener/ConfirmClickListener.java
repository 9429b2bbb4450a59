/*
 * Shows the filter panel's loading dialog, creating it on first click, then runs FilterRunnable on
 * a new thread so its work stays off the main thread.
 */
package app.editor.filter.listener;

// The filter panel's confirm button (the class of app/common/ui/effects/FilterClickListener.2.java under
// the name FilterLayout imports).

import android.content.Context;
import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

import app.common.ui.effects.FilterRunnable;
import app.common.ui.effects.LoadingDialog;

final public class ConfirmClickListener implements View.OnClickListener {
    public final FilterLayout filterLayout;
    public final Context context;

    public ConfirmClickListener(FilterLayout filterLayout, Context context) {
        this.filterLayout = filterLayout;
        this.context = context;
    }

    @Override
    final public void onClick(View v) {
        // The dialog is stored on the layout, so later clicks reuse the same instance.
        if (filterLayout.dialog == null) {
            filterLayout.dialog = new LoadingDialog(filterLayout.getContext());
        }
        filterLayout.dialog.show();
        // The dialog is shown before the thread starts, and this listener never dismisses it.
        new Thread(new FilterRunnable(filterLayout, context)).start();
    }
}
