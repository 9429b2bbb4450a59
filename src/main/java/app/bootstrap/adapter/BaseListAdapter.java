/*
 * Data-binding RecyclerView adapter: rows are inflated through DataBindingUtil, each binding and
 * item go to the subclass's bindItem, and pending bindings are flushed at once. Each row gets
 * click and long-click listeners that hold the adapter and its holder.
 */
package app.bootstrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.module.module.list.adapter.SelectionListener;

public abstract class BaseListAdapter<M, B extends ViewDataBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {
    public Context context;
    /** Hears long presses on item rows; set by the page that shows the list. */
    public SelectionListener longClickListener;

    public BaseListAdapter(Context context, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.context = context;
    }

    public abstract void bindItem(B binding, M item, RecyclerView.ViewHolder holder);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        B binding = DataBindingUtil.getBinding(holder.itemView);
        List<M> currentList = getCurrentList();
        // Clamp a position past the end of the list to the last item
        if (!currentList.isEmpty() && position > currentList.size()) {
            // With 3 items, position 5 becomes index 2; an empty list is left as it is.
            position = currentList.size() - 1;
        }
        M item = getItem(position);
        bindItem(binding, item, holder);
        // getBinding returns null for a row not inflated through data binding, so the flush is
        // skipped then.
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The layout id comes from casting this adapter to BrushHolder, so a subclass that does
        // not extend it fails here with ClassCastException.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), ((BrushHolder) this).layoutId, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(binding.getRoot());
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
        viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder));

        return viewHolder;
    }

    @Override public void submitList(@Nullable List<M> list) {
        // Once the first list is committed, a fresh ArrayList copy is submitted, so ListAdapter,
        // which skips the same list instance, diffs again; null becomes an empty list. super in
        // the lambda targets ListAdapter, so this override does not recurse.
        super.submitList(list, () -> {
            super.submitList(list == null ? new ArrayList<>() : new ArrayList<>(list));
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
