/*
 * Shows a horizontal strip of BackgroundIcon rows using the item_common_icon_title_select layout,
 * hosted in a FrameLayout that inflates a data-bound RecyclerView. The layout keeps one items list
 * for its whole life and refills it in place. The inner adapter holds the selected index and
 * passes the checked state to each row's binding, so the item objects are never marked. Taps go to
 * a RectItemSelectListener built from the adapter and row position, and the OnItemSelectedListener
 * interface declared here is also the listener type of RatioCommonRecyclerViewLayout.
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
import app.common.editor.binding.SelectableItemBinding2;
import app.common.ui.effects.RectItemSelectListener;
import com.example.background.model.BackgroundIcon;

public class RectCommonRecyclerViewLayout extends FrameLayout {
    public Context context;
    public CommonRecyclerViewBinding binding;
    public ItemAdapter adapter;
    public ArrayList<BackgroundIcon> items = new ArrayList<>();
    public OnItemSelectedListener listener;

    /**
     * Receives the index of the chosen row.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public RectCommonRecyclerViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public RectCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_recyclerview, this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        adapter = new ItemAdapter(new BackgroundIcon.IconDiffCallback());

        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(items);
    }

    public int getSelectedPosition() {
        if (adapter != null) {
            return adapter.selectedPosition;
        }
        return -1;
    }

    /**
     * Refills the same list instance the adapter received in the constructor. ListAdapter ignores
     * a submitList call whose list is the one it already holds, so the following
     * notifyDataSetChanged is what makes the rows rebind with the new contents.
     */
    public void setData(ArrayList<BackgroundIcon> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.submitList(this.items);
        adapter.notifyDataSetChanged();


    }

    /**
     * Indices at or past items.size() are dropped; otherwise every row rebinds so its checked
     * state is redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (adapter == null || items == null || selectedPosition >= items.size()) {
            return;
        }
        adapter.selectedPosition = selectedPosition;
        adapter.notifyDataSetChanged();
    }

    public void setmSelectedLinstener(OnItemSelectedListener linstener) {
        this.listener = linstener;
    }

    public class ItemAdapter extends ListAdapter<BackgroundIcon, ItemAdapter.ItemViewHolder> {
        public final RectCommonRecyclerViewLayout owner = RectCommonRecyclerViewLayout.this;
        /**
         * Starts at 0, so the first row shows as checked once items exist.
         */
        public int selectedPosition = 0;

        public ItemAdapter(@NonNull DiffUtil.ItemCallback<BackgroundIcon> diffCallback) {
            super(diffCallback);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SelectableItemBinding2 itemBinding
                    = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_common_icon_title_select,
                    parent,
                    false);
            return new ItemViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
            // The checked state lives only in the row binding, so the BackgroundIcon objects are
            // left unmodified.
            holder.binding.setChecked(position == selectedPosition);
            // Reads the layout's items list, which is the same instance the adapter holds.
            holder.binding.setItem(items.get(position));
            holder.itemView.setOnClickListener(new RectItemSelectListener(this, position));
            holder.binding.executePendingBindings();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {


            public SelectableItemBinding2 binding;

            public ItemViewHolder(@NonNull SelectableItemBinding2 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
