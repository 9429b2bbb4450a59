/*
 * Handles a long press on a list item view, with the integer label given at construction choosing
 * the behaviour. Label 0 puts a selectable adapter into selection mode with the pressed row's id
 * selected, and publishes the new count to the host's state. Label 1 only checks the target
 * adapter for null. Both labels read the row position from the holder and skip their work when it
 * is -1.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

import app.bootstrap.adapter.BaseListAdapter;
import app.ui.module.module.list.adapter.SelectableAdapter;
import app.ui.module.module.list.adapter.SelectionListener;
import app.ui.module.module.page.SelectionHost;

public final class LongClickHandler implements View.OnLongClickListener
{
    /**
     * Chooses the branch in onLongClick; only 0 and 1 are handled.
     */
    public final int label;
    public final Object target;
    public final Object holder;
    
    public LongClickHandler(final int label, final Object target, final Object holder) {
        this.label = label;
        this.target = target;
        this.holder = holder;
    }
    
    @Override
    public final boolean onLongClick(final View v) {
        switch (this.label) {
            default: {
                // Any other label throws a NullPointerException, since throwing null does so.
                throw null;
            }
            case 1: {
                if (((BaseViewHolder)this.holder).getAdapterPosition() != -1) {
                    Objects.requireNonNull((BaseListAdapter)this.target);
                }
                break;
            }
            case 0: {
                final int position = ((BaseViewHolder)this.holder).getAdapterPosition();
                // getAdapterPosition returns -1 when the holder has no position, so there is no
                // row to act on.
                if (position == -1) {
                    break;
                }
                final BaseListAdapter adapter = (BaseListAdapter)this.target;
                Objects.requireNonNull(adapter);
                final SelectionListener listener = adapter.longClickListener;
                if (listener != null) {
                    final SelectionHost host = listener.host;
                    Objects.requireNonNull(host);
                    // Long-pressing an item enters selection mode with that item selected.
                    if (adapter instanceof SelectableAdapter) {
                        final SelectableAdapter selectable = (SelectableAdapter)adapter;
                        // Acts only when selection mode is off, the position is inside items and
                        // the row is not a header, so a second long press while in selection mode
                        // changes nothing.
                        if (!selectable.selectionMode
                                && selectable.items.size() > position
                                && !selectable.items.get(position).header) {
                            selectable.selectedItems.add(selectable.items.get(position).data.id);
                            // postValue may be called from any thread, and LiveData delivers the
                            // value to observers on the main thread later.
                            host.state.selectedCount.postValue(selectable.selectedItems.size());
                            selectable.setSelectionMode(true);
                            // Refreshes every row, not just the pressed one, once the mode flag is
                            // set.
                            selectable.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
        }
        // Every handled path returns false, so the long press is not reported as consumed.
        return false;
    }
}
