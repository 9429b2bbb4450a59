/*
 * Provides a picker for the background color and opacity of added text: a row of tabs, a
 * horizontal color list and an alpha seek bar, all inflated into this frame. The list starts with
 * a transparent entry, followed by preset colors and then shaded colors loaded from ColorItem.
 * Taps, scrolls, tab changes and seek-bar moves are handed to listener objects that receive this
 * layout or its adapter. setmAddTextBean feeds the current text state back in, moving the
 * selection border and the seek bar to match it.
 */
package com.rennelia.imagelibrary.view.addtext;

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
import java.util.Arrays;
import java.util.List;

import app.addtext.BackgroundAlphaListener;
import app.addtext.BackgroundColorClickListener;
import app.addtext.BackgroundScrollListener;
import app.addtext.BackgroundTagAdapter;
import app.addtext.TextScrollListener;
import app.common.editor.binding.SolidColorBinding;
import app.common.editor.binding.TagSeekBinding;
import com.example.background.model.AddTextBean;
import com.example.background.model.ColorItem;

public class AddTextBackgroundColorLayout extends FrameLayout {
    public Context context;
    public TagSeekBinding binding;
    public List<String> tabs;
    public ColorAdapter colorAdapter;
    public List<ColorItem> items = new ArrayList<>();
    /**
     * Number of preset colors; because of the leading transparent entry, presets sit at list
     * indices 1 to presetCount and shaded colors follow, e.g. 10 presets fill indices 1–10 and
     * shades start at 11.
     */
    public int presetCount;
    public AddTextBean addTextBean;
    public AddTextLayout.AddTextListener addTextListener;

    public AddTextLayout.AddTextListener getAddTextLinstener() {
        return addTextListener;
    }

    public AddTextBean getmAddTextBean() {
        return addTextBean;
    }

    public void setAddTextLinstener(AddTextLayout.AddTextListener addTextLinstener) {
        this.addTextListener = addTextLinstener;
    }

    public void setmAddTextBean(AddTextBean addTextBean) {
        this.addTextBean = addTextBean;
        // The adapter and list are always created in the constructor, so in practice only a null
        // bean skips the sync and just stores it.
        if (colorAdapter != null && items != null && addTextBean != null) {
            ColorItem colorItem = new ColorItem();
            colorItem.arrayColors = addTextBean.shadowColors;
            colorItem.angle = addTextBean.angle;
            // A lookup by list equality on the colors and angle; when nothing matches, indexOf
            // gives -1, which matches no row, so no entry gets a border.
            int selectedPosition = items.indexOf(colorItem);
            colorAdapter.selectedPosition = selectedPosition;
            colorAdapter.notifyDataSetChanged();
            // Converts a 0–255 alpha into a 0–100 scale with rounding: 255 gives 100.5, which
            // becomes 100; 128 gives about 50.7, which becomes 50.
            int alpha = (int) (addTextBean.shadowAlpha / 2.55f + 0.5f);
            binding.alphaSeekBar.setProgress(alpha);
        }
    }

    public AddTextBackgroundColorLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddTextBackgroundColorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTextBackgroundColorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The binding must be inflated first, because every later step reads the tag layout, color
        // list or seek bar from it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_text_background_color, this, true);
        this.tabs = Arrays.asList(this.context.getResources().getStringArray(R.array.array_add_text_background_color_tab));
        binding.tagLayout.setAdapter(new BackgroundTagAdapter(this, this.tabs, 0));
        binding.tagLayout.setOnCheckChangeListener(new TextScrollListener(this));
        ArrayList<ColorItem> presetColors = ColorItem.loadColorOnly(this.context);
        ArrayList<ColorItem> customColors = ColorItem.loadShade(this.context);
        presetCount = presetColors.size();
        customColors.size();
        // Leading transparent entry; drawn with a solid placeholder color in the list
        ColorItem nonItem = new ColorItem();
        nonItem.arrayColors = new int[]{0};
        nonItem.angle = 90;
        // The transparent entry is added before the presets and shades, so it always sits at index
        // 0, which onBindViewHolder treats specially.
        items.add(nonItem);
        items.addAll(presetColors);
        items.addAll(customColors);
        binding.colorList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(new ColorItem.ColorItemDiffCallback());
        binding.colorList.setAdapter(colorAdapter);
        // The same list object is submitted and also read directly in onBindViewHolder, so both
        // refer to identical positions.
        colorAdapter.submitList(items);
        binding.colorList.addOnScrollListener(new BackgroundScrollListener(this));
        binding.alphaSeekBar.setOnProgressChangedListener(new BackgroundAlphaListener(this));
    }

    public class ColorAdapter extends ListAdapter<ColorItem, ColorAdapter.ColorViewHolder> {
        public final AddTextBackgroundColorLayout owner = AddTextBackgroundColorLayout.this;
        /**
         * Index of the bordered row; it starts on the transparent entry and is set from outside by
         * setmAddTextBean or the click listener.
         */
        public int selectedPosition = 0;

        public ColorAdapter(@NonNull DiffUtil.ItemCallback<ColorItem> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SolidColorBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_color_select,
                    parent,
                    false
            );
            return new ColorViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            ColorItem item = items.get(position);
            // The binding's alpha property is given the item's angle value.
            holder.binding.setAlpha(item.angle);
            if (position == 0) {
                // Row 0 stores a single zero color, so it is drawn with a fixed solid color
                // resource instead, and the solid overlay is shown only for it.
                holder.binding.setColors(new int[]{context.getResources().getColor(R.color.colot_FF29292B)});
            } else {
                holder.binding.setColors(item.arrayColors);
            }
            holder.binding.setSolidVisible(position == 0);
            holder.binding.setBorderVisible(position == selectedPosition);
            // A new click listener is attached on every bind so that it carries the current
            // position and item.
            holder.itemView.setOnClickListener(new BackgroundColorClickListener(this, position, item));
            holder.binding.executePendingBindings();
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            public SolidColorBinding binding;

            public ColorViewHolder(@NonNull SolidColorBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
