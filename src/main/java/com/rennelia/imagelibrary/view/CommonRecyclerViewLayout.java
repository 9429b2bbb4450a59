/*
 * A FrameLayout that inflates a data-bound layout holding a RecyclerView and shows a horizontal
 * strip of icon-and-title items. setupItems must be called first, because it stores the row
 * layout, installs a horizontal LinearLayoutManager and creates the adapter; until then
 * updateItems and setSelectedPosition do nothing. The layout's items list is shared: it is
 * submitted to the adapter, and onBindViewHolder also reads it directly by position. The selected
 * index lives in the adapter and is read and written through this layout's getter and setter.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.background.model.BackgroundIcon;
import app.common.ui.effects.RecyclerItemClickListener;

public class CommonRecyclerViewLayout extends FrameLayout {
    public CommonRecyclerViewBinding binding;
    public Context context;
    public ItemAdapter adapter;
    public int itemLayoutRes;
    public ArrayList<BackgroundIcon> items = new ArrayList<>();
    public OnItemSelectedListener selectedListener;

    /**
     * Returns -1 before setupItems has created the adapter; after that it returns the adapter's
     * field, which starts at 0.
     */
    public int getSelectedPosition() {
        if (adapter != null) return adapter.selectedPosition;
        else return -1;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Positions at or past the list size are ignored. With 3 items, a call with 3 is dropped
        // and a call with 2 is applied. A full rebind follows so rows can redraw with the new
        // selection.
        if (adapter != null && items != null && selectedPosition < items.size()) {
            adapter.selectedPosition = selectedPosition;
            adapter.notifyDataSetChanged();
        }
    }

    public void setmSelectedLinstener(OnItemSelectedListener selectedLinstener) {
        this.selectedListener = selectedLinstener;
    }

    public CommonRecyclerViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation happens on every construction path;
     * passing this with true attaches the inflated layout as this view's child.
     */
    public CommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_common_recyclerview, this, true);
    }

    /**
     * itemLayoutRes is stored before the adapter is built because onCreateViewHolder inflates it
     * for each row.
     */
    public void setupItems(int itemLayoutRes, ArrayList<BackgroundIcon> items) {
        this.itemLayoutRes = itemLayoutRes;
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new ItemAdapter(new BackgroundIcon.IconDiffCallback());
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(this.items);
        // The caller's list is copied into the layout's own list, so later changes to the caller's
        // list don't reach the adapter until updateItems is called.
        this.items.clear();
        this.items.addAll(items);
        adapter.submitList(this.items);
        // ListAdapter ignores a resubmission of the same list instance, so notifyDataSetChanged is
        // what makes the rows show the new contents.
        adapter.notifyDataSetChanged();
    }

    /**
     * A null list, or a call made before setupItems, leaves the current items untouched.
     */
    public void updateItems(ArrayList<BackgroundIcon> items) {
        if (adapter != null && items != null) {
            this.items.clear();
            this.items.addAll(items);
            adapter.submitList(this.items);
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public class ItemAdapter extends ListAdapter<BackgroundIcon, ItemAdapter.ItemViewHolder> {
        public final CommonRecyclerViewLayout owner = CommonRecyclerViewLayout.this;
        public int selectedPosition = 0;

        public ItemAdapter(@NonNull DiffUtil.ItemCallback<BackgroundIcon> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Rows read the layout's own items list by position, use the item's type as a drawable
            // resource id and use its label as the row text.
            BackgroundIcon bkg = items.get(position);
            holder.icon.setImageResource(bkg.type);
            holder.title.setText(bkg.label);

            // A new listener is created on each bind and carries this adapter and the bound
            // position.
            holder.rootView.setOnClickListener(new RecyclerItemClickListener(this, position));
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed only for layout params and the view is not attached, because
            // RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
            return new ItemViewHolder(view);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public ImageView icon;
            public TextView title;

            /**
             * The row layout given to setupItems must contain iv_icon and tv_title; otherwise icon
             * or title is null and binding throws.
             */
            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                rootView = itemView;
                icon = itemView.findViewById(R.id.iv_icon);
                title = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
