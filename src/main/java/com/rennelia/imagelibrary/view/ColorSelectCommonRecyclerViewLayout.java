/*
 * Shows a horizontal strip of color swatches and tracks one selected swatch. The constructor
 * inflates a shared recycler layout, gives it a horizontal LinearLayoutManager and attaches
 * SelectAdapter. setData copies colors into the view's own items list, which the adapter reads
 * while binding rows, and resets the selection to the first row. The selection is held in the
 * adapter's selectedPosition, which the getters and setSelectedPosition read and write. Each write
 * redraws every row so the border moves. Row clicks go to ColorSelectClickListener along with the
 * adapter and the row position.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

import app.common.editor.binding.CommonRecyclerViewBinding;
import app.common.editor.binding.SolidColorBinding;
import app.common.ui.effects.ColorSelectClickListener;
import com.example.background.model.ColorItem;

public class ColorSelectCommonRecyclerViewLayout extends FrameLayout {
    public CommonRecyclerViewBinding binding;
    public Context context;
    public SelectAdapter adapter;
    public ArrayList<ColorItem> items = new ArrayList<>();
    public RectCommonRecyclerViewLayout.OnItemSelectedListener listener;

    public ColorSelectCommonRecyclerViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public ColorSelectCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSelectCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_common_recyclerview, this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        adapter = new SelectAdapter(new ColorItem.ColorItemDiffCallback());
        binding.recyclerView.setAdapter(this.adapter);
        // Submits the still-empty backing list, so the strip starts with zero rows until setData
        // is called.
        this.adapter.submitList(this.items);
        adapter.notifyDataSetChanged();
    }

    public ColorItem getSelectedData() {
        // With an empty list or no row selected, an empty ColorItem is returned instead.
        if (adapter != null && adapter.selectedPosition >= 0 && adapter.selectedPosition < items.size()) {
            return items.get(adapter.selectedPosition);
        } else {
            return new ColorItem();
        }
    }

    /**
     * The selection starts at 0 even when there are no items, so a result of 0 does not prove that
     * a row exists; getSelectedData checks the range for that.
     */
    public int getSelectedPosition() {
        if (adapter != null) {
            return adapter.selectedPosition;
        } else {
            return -1;
        }
    }

    /**
     * Element references go into this.items, which binding reads, while the caller's list is what
     * ListAdapter diffs and counts rows from.
     */
    public void setData(ArrayList<ColorItem> items) {
        this.items.clear();
        this.items.addAll(items);
        this.adapter.submitList(items);
        // Resets the selection to the first row on every new data set, including an empty one.
        this.adapter.selectedPosition = 0;

        // A full redraw is needed because the diff alone would not rebind rows whose items compare
        // equal, leaving a stale border.
        adapter.notifyDataSetChanged();
        this.adapter.notifyDataSetChanged();
    }

    public void setSelectedPosition(int index) {
        // Indexes at or above the item count are ignored and the previous selection stays.
        if (adapter != null && this.items != null && index < this.items.size()) {
            adapter.selectedPosition = index;
            // Both the old and new selected rows need their border redrawn, so every row is
            // rebound.
            adapter.notifyDataSetChanged();
        }
    }

    public void setmSelectedLinstener(RectCommonRecyclerViewLayout.OnItemSelectedListener listener) {
        this.listener = listener;
    }


    public class SelectAdapter extends ListAdapter<ColorItem, SelectAdapter.ItemViewHolder> {
        public final ColorSelectCommonRecyclerViewLayout layout = ColorSelectCommonRecyclerViewLayout.this;
        public int selectedPosition = 0;

        public SelectAdapter(@NonNull DiffUtil.ItemCallback<ColorItem> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Rows are drawn from the outer items list rather than getItem; when that list is
            // shorter than position, the row is left unbound.
            if (ColorSelectCommonRecyclerViewLayout.this.items != null && ColorSelectCommonRecyclerViewLayout.this.items.size() > position) {
                ColorItem item = ColorSelectCommonRecyclerViewLayout.this.items.get(position);
                itemViewHolder.binding.setColors(item.arrayColors);
                itemViewHolder.binding.setAlpha(item.angle);
                // For example, with selectedPosition 2, only the third swatch shows its border.
                itemViewHolder.binding.setBorderVisible(position==selectedPosition);
                itemViewHolder.itemView.setOnClickListener(new ColorSelectClickListener(this, position));
                // Applies the bound values at once, so a recycled row does not briefly show the
                // previous row's colors.
                holder.binding.executePendingBindings();
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            SolidColorBinding binding = DataBindingUtil
                    .inflate(inflater, R.layout.item_color_select, parent, false);
            return new ItemViewHolder(binding);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public SolidColorBinding binding;

            public ItemViewHolder(@NonNull SolidColorBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
