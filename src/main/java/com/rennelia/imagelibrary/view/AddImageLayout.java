/*
 * Hosts an image editing panel: an image view showing a private copy of a bitmap, two buttons, a
 * seek bar and a horizontal row of icon-and-label items. All three constructors funnel into init,
 * which inflates the data-bound layout, hands this layout to each view listener and fills the row
 * from two parallel resource arrays. setInputBitmap stores a mutable copy and shows it, and
 * onDetachedFromWindow recycles that copy.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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

import app.common.editor.binding.BubbleBinding;
import app.common.editor.binding.CropItemBinding;
import com.example.background.model.BackgroundIcon;
import app.common.ui.effects.AddImageClickListener;
import app.common.ui.effects.AddImageRectListener;
import app.common.ui.effects.AlphaSeekBarListener;
import app.common.ui.effects.TemplateCloseListener;
import app.common.editor.effects.ItemClickListener;

public class AddImageLayout extends FrameLayout {

    public StickerView stickerView;
    public BubbleBinding binding;
    public Context context;
    public Bitmap inputBitmap;
    public ArrayList<BackgroundIcon> items;
    public EditItemAdapter adapter;

    /**
     * The listener is only stored and returned here, so whatever invokes it must fetch it through
     * this getter or the public field.
     */
    public TemplateLayout.YesOrCloseListener getYesOrCloseListener() {
        return yesOrCloseListener;
    }

    public TemplateLayout.YesOrCloseListener yesOrCloseListener;

    public void setYesOrCloseListener(TemplateLayout.YesOrCloseListener yesOrCloseListener) {
        this.yesOrCloseListener = yesOrCloseListener;
    }

    public AddImageLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the FrameLayout is built, so the binding and the item list exist before any
        // caller can reach setInputBitmap.
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this with attach true makes the inflated layout a child of this frame.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_add_image, this, true);

        binding.confirmButton.setOnClickListener(new AddImageClickListener(this));
        binding.imageView.addOnLayoutChangeListener(new AddImageRectListener(this));
        binding.closeButton.setOnClickListener(new TemplateCloseListener(this));

        TypedArray icons = context.getResources().obtainTypedArray(R.array.array_add_image_bottom_icon);
        // The count comes from the icon array, and each index is also used on the text array, so
        // that array needs at least as many entries.
        int length = context.getResources().getIntArray(R.array.array_add_image_bottom_icon).length;
        String[] strings = context.getResources().getStringArray(R.array.array_add_image_bottom_text);
        items = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // If an icon entry is not a resource reference, the crop icon is used instead.
            BackgroundIcon item = new BackgroundIcon(icons.getResourceId(i, R.mipmap.ic_edit_crop), strings[i]);
            items.add(item);
        }
        // The typed array is released as soon as the ids are read, since it is a shared resource
        // that must be recycled once.
        icons.recycle();
        binding.seekBar.setOnProgressChangedListener(new AlphaSeekBarListener(this));
        adapter = new EditItemAdapter(new BackgroundIcon.ToolItemDiffCallback());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(items);
    }

    @Override
    public void onDetachedFromWindow() {
        // Only the layout's own copy is recycled; the image view is then cleared so it never draws
        // a recycled bitmap.
        if (inputBitmap != null && !inputBitmap.isRecycled()) {
            inputBitmap.recycle();
            inputBitmap = null;
            binding.imageView.setImageBitmap(null);
        }
        super.onDetachedFromWindow();
    }

    public void setInputBitmap(Bitmap inputBitmap) {
        // Copying to a mutable ARGB_8888 bitmap lets this layout edit and later recycle its copy
        // without touching the caller's bitmap; a null argument throws here.
        this.inputBitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (binding != null) {
            binding.imageView.setImageBitmap(this.inputBitmap);
        }

    }

    public class EditItemAdapter extends ListAdapter {
        /**
         * Lets code that holds only the adapter reach the enclosing layout.
         */
        public final AddImageLayout layout = AddImageLayout.this;

        public EditItemAdapter(@NonNull DiffUtil.ItemCallback<BackgroundIcon> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever returns EditItemViewHolder.
            EditItemViewHolder editViewHolder = (EditItemViewHolder) holder;
            // variable id 5 of the row layout receives the item
            editViewHolder.binding.setVariable(5, items.get(position));
            // A new listener carrying this adapter and the bound position is set on each bind,
            // replacing the one from the row's previous use.
            editViewHolder.itemView.setOnClickListener(new ItemClickListener(this,position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Attach false leaves adding the row view to the RecyclerView.
            CropItemBinding binding = (CropItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_crop_edit, parent, false);
            return new EditItemViewHolder(binding);
        }

        public class EditItemViewHolder extends RecyclerView.ViewHolder {


            /**
             * Kept so binds can set variables on the row without looking up its views again.
             */
            public CropItemBinding binding;

            public EditItemViewHolder(CropItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

    }

}
