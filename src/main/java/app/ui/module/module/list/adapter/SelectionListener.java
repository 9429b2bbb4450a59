package app.ui.module.module.list.adapter;

import app.ui.module.module.page.SelectionHost;

/**
 * A page's listener for item long presses on a list adapter (BaseListAdapter.longClickListener):
 * a long press starts the selection of the page it names.
 */
public class SelectionListener {
    public final SelectionHost host;

    public SelectionListener(SelectionHost host) {
        this.host = host;
    }
}
