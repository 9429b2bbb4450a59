/*
 * Builds the color panel of the add-text editor: a horizontal row of color swatches, an opacity
 * seek bar and a toggle, all inflated from layout_text_color. The constructor loads the swatch
 * list once and hands it to the inner ColorAdapter. setmAddTextBean pushes a bean's state back
 * into the views. It finds the swatch whose colors match, moves the selection border there,
 * converts the bean's 0-255 alpha into seek bar progress and sets the toggle from the shadow flag.
 * Swatch, toggle and seek bar events go to listener objects that are given this layout or its
 * adapter.
 */
package com.rennelia.imagelibrary.view.addtext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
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
import java.util.List;

import com.example.background.model.AddTextBean;
import com.example.background.model.ColorItem;
import app.common.editor.binding.SolidColorBinding;
import app.common.editor.binding.TextBindingBase;
import app.addtext.ColorAlphaListener;
import app.addtext.ColorClickListener;
import app.addtext.ColorToggleListener;

public class AddTextColorLayout extends FrameLayout {


    public TextBindingBase binding;
    public ColorAdapter colorAdapter;
    /**
     * This same list is passed to submitList, and onBindViewHolder reads it by position instead of
     * through getItem, so the two must hold the same items.
     */
    public List<ColorItem> colorList = new ArrayList<>();
    public static final String TAG = AddTextColorLayout.class.getSimpleName();
    public Context context;

    public AddTextBean mAddTextBean;
    /**
     * Assigned by AddTextLayout.setAddTextLinstener; nothing in this class calls it.
     */
    public AddTextLayout.AddTextListener mAddTextLinstener;

    public AddTextLayout.AddTextListener getAddTextLinstener() {
        return mAddTextLinstener;
    }

    public AddTextBean getmAddTextBean() {
        return mAddTextBean;
    }

    public void setAddTextLinstener(AddTextLayout.AddTextListener addTextLinstener) {
        this.mAddTextLinstener = addTextLinstener;
    }

    public void setmAddTextBean(AddTextBean addTextBean) {
        this.mAddTextBean = addTextBean;

        // colorAdapter and colorList are both set during construction, so in practice only a null
        // bean skips the view update, though the field above is still overwritten with null.
        if(colorAdapter != null && colorList != null && addTextBean != null){
            // This probe item carries only the bean's colors. indexOf matches it through
            // ColorItem.equals and returns -1 when no swatch matches.
            ColorItem targetItem = new ColorItem();
            targetItem.arrayColors = addTextBean.colors;


            int selectedColorPosition = colorList.indexOf(targetItem);

            Log.d(TAG,"selectedColorPosition : " + selectedColorPosition);

            // With -1, no position equals selectedPosition in onBindViewHolder, so no swatch shows
            // a border.
            colorAdapter.selectedPosition = selectedColorPosition;

            // A full rebind is used because the list contents are unchanged, so resubmitting it
            // would not redraw the old and new bordered rows.
            colorAdapter.notifyDataSetChanged();


            float alpha = addTextBean.alpha;

            // map 0-255 alpha to 0-100 progress
            int progress = (int)(alpha/ 2.55f + 0.5f);
            // Adding 0.5 before the int cast rounds to the nearest step: 255 gives 100.5, which
            // becomes 100, and 64 gives 25.6, which becomes 25.
            binding.seekBar.setProgress(progress);

            // Reads the field, which holds the same bean as addTextBean after the assignment
            // above.
            binding.toggleView.setSelected(mAddTextBean.shadow);
        }
    }




    public AddTextColorLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddTextColorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The swatch list, adapter and binding are all in place before the constructor returns, which
     * is what the null checks in setmAddTextBean depend on.
     */
    public AddTextColorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding =  DataBindingUtil.inflate(inflater, R.layout.layout_text_color, this, true);

        colorList.addAll(ColorItem.loadColorOnly(context));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(new ColorItem.ColorItemDiffCallback());
        binding.recyclerView.setAdapter(colorAdapter);
        colorAdapter.submitList(colorList);


        binding.toggleView.setOnClickListener(new ColorToggleListener(this));
        binding.seekBar.setOnProgressChangedListener(new ColorAlphaListener(this));
    }




    /**
     * Raw ListAdapter; binding goes through the outer colorList by position rather than the
     * adapter's own item accessor.
     */
    public class ColorAdapter extends ListAdapter {
        public final AddTextColorLayout owner = AddTextColorLayout.this;

        public class ColorViewHolder extends RecyclerView.ViewHolder{
            public SolidColorBinding binding;
            public ColorViewHolder(@NonNull SolidColorBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }

        }

        /**
         * Starts at 0, so the first swatch is bordered until a bean selects another one.
         */
        public int selectedPosition = 0;

        public ColorAdapter(@NonNull DiffUtil.ItemCallback<ColorItem> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ColorViewHolder viewHolder = (ColorViewHolder) holder;
            ColorItem item = colorList.get(position);
            viewHolder.binding.setColors(item.arrayColors);
            viewHolder.binding.setBorderVisible(position == selectedPosition);
            // A new listener is created on each bind, capturing the adapter, this position and its
            // item.
            viewHolder.itemView.setOnClickListener(new ColorClickListener(this,position,item));
            // Applies the color and border bindings at once, so a recycled row does not briefly
            // show its previous swatch.
            viewHolder.binding.executePendingBindings();

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToParent is false because RecyclerView adds the item view itself.
            SolidColorBinding binding =  DataBindingUtil.inflate(inflater, R.layout.item_color_select, parent, false);
            ColorViewHolder viewHolder = new ColorViewHolder(binding);
            return viewHolder;
        }
    }
}
