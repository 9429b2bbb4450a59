/*
 * Shows a horizontal strip of BackgroundIcon rows, each inflated from item_crop, inside a
 * FrameLayout that hosts a data-bound RecyclerView. The layout owns the items list and the
 * listener field, and the inner adapter owns the selected index. Binding reads each row from the
 * layout's items list and writes the checked flag from that index. setData replaces the rows,
 * setSelectedPosition moves the highlight, and taps go to a RatioItemSelectListener built from the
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
import app.common.editor.binding.BaseLayout;
import app.common.ui.effects.RatioItemSelectListener;
import com.example.background.model.BackgroundIcon;

public class RatioCommonRecyclerViewLayout extends FrameLayout {
    public Context context;
    public CommonRecyclerViewBinding binding;
    public ItemAdapter adapter;
    public ArrayList<BackgroundIcon> items = new ArrayList<>();
    /**
     * Typed by the interface declared in RectCommonRecyclerViewLayout, so both strip layouts use
     * the same listener type.
     */
    public RectCommonRecyclerViewLayout.OnItemSelectedListener listener;

    public RatioCommonRecyclerViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_recyclerview, this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        adapter = new ItemAdapter(new BackgroundIcon.ToolItemDiffCallback());

        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(items);
    }

    /**
     * Returns the adapter's index, which is 0 until changed; -1 is returned only when the adapter
     * is missing, and the constructor always creates one.
     */
    public int getSelectedPosition() {
        if (adapter != null) {
            return adapter.selectedPosition;
        }
        return -1;
    }

    /**
     * The items field is replaced with a copy first because binding reads positions from it; that
     * copy is what gets submitted for diffing.
     */
    public void setData(ArrayList<BackgroundIcon> items) {
        this.items = new ArrayList<>(items);
        adapter.submitList(this.items);

    }

    /**
     * Positions at or past items.size() are ignored and leave the highlight unchanged.
     * notifyDataSetChanged rebinds every row, so the old and new selected rows both recompute
     * their checked flag; moving from 0 to 2 unchecks row 0 and checks row 2.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (adapter == null || items == null || selectedPosition >= items.size()) {
            return;
        }
        adapter.selectedPosition = selectedPosition;
        adapter.notifyDataSetChanged();
    }

    public void setmSelectedLinstener(RectCommonRecyclerViewLayout.OnItemSelectedListener linstener) {
        this.listener = linstener;
    }

    public class ItemAdapter extends ListAdapter<BackgroundIcon, ItemAdapter.ItemViewHolder> {
        public final RatioCommonRecyclerViewLayout owner = RatioCommonRecyclerViewLayout.this;
        /**
         * Index of the highlighted row; it starts at 0, so the first item shows as checked as soon
         * as data arrives.
         */
        public int selectedPosition = 0;

        public ItemAdapter(@NonNull DiffUtil.ItemCallback<BackgroundIcon> diffCallback) {
            super(diffCallback);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseLayout itemBinding
                    = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_crop,
                    parent,
                    false);
            return new ItemViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

            // Reads the layout's items list rather than getItem, so that list must be the one
            // submitted, which setData keeps true.
            BackgroundIcon item = items.get(position);
            // Writes the selection state into the BackgroundIcon object itself, so each bind
            // overwrites the flag; with selectedPosition 2, row 2 gets true and every other bound
            // row gets false.
            item.checked = position == selectedPosition;
            // data-binding variable id of the item
            holder.binding.setVariable(5, item);

            // The listener captures the position at bind time, and the full rebind in
            // setSelectedPosition creates fresh listeners for every row.
            holder.itemView.setOnClickListener(new RatioItemSelectListener(this, position));
            // Applies the binding immediately instead of on the next frame, so a recycled row
            // never briefly shows its previous item.
            holder.binding.executePendingBindings();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {


            public BaseLayout binding;

            public ItemViewHolder(BaseLayout binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
