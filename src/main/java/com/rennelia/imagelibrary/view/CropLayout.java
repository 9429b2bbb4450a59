/*
 * Builds a crop panel that inflates its own layout, shows a mutable copy of a supplied bitmap and
 * lists crop-ratio entries in a horizontal RecyclerView. The three constructors chain into the
 * last one. That constructor wires the close and crop buttons, turns the icon and title resource
 * arrays into BackgroundIcon entries and submits them to the nested adapter. The adapter reads
 * those entries back from the outer list by position and marks the one at its selected index as
 * checked.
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

import app.common.editor.binding.LayoutCropBinding;
import app.common.editor.binding.BaseLayout;
import com.example.background.model.BackgroundIcon;
import app.common.ui.effects.CropCloseClickListener;
import app.common.ui.effects.CropClickListener;
import app.common.ui.effects.LoadingDialog;
import app.common.ui.effects.CropRatioListener;

public class CropLayout extends FrameLayout {
    public static final int DEFAULT_POSITION = 0;
    public LayoutCropBinding binding;
    public CropRatioAdapter adapter;
    public Context context;
    /**
     * Filled once in the constructor with one entry per icon-array element; the adapter binds
     * straight from this list, so it must stay the same list that was submitted.
     */
    public ArrayList<BackgroundIcon> cropRatios;
    public Bitmap bitmap;
    public OnCropEditListener cropEditListener;
    public LoadingDialog cropHelper;

    public CropLayout(@NonNull Context context) {
        this(context, null);
    }

    public OnCropEditListener getmCropEditListener() {
        return cropEditListener;
    }

    public void setBitmap(Bitmap bitmap) {
        // The copy is mutable and in ARGB_8888, and the view shows that copy rather than the
        // caller's object; a null argument throws a NullPointerException here.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        binding.cropImage.setImageBitmap(this.bitmap);
    }

    public void setmCropEditListener(OnCropEditListener cropEditListener) {
        this.cropEditListener = cropEditListener;
    }

    public CropLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //init view
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_crop, this, true);
        binding.closeView.setOnClickListener(new CropCloseClickListener(this));
        binding.cropButton.setOnClickListener(new CropClickListener(this));
        //init resource data
        TypedArray cropIcons = this.context.getResources().obtainTypedArray(R.array.array_crop_ratio_icon);
        int[] cropWidthRatios = this.context.getResources().getIntArray(R.array.array_crop_ratio_icon);
        // The title array is indexed with the same i as the loop over the int array, so it needs
        // at least that many entries or the loop throws ArrayIndexOutOfBoundsException.
        String[] cropIconTexts = this.context.getResources().getStringArray(R.array.array_crop_ratio_title);
        cropRatios = new ArrayList<>();
        for (int i = 0; i < cropWidthRatios.length; i++) {
            // An entry at index i that is undefined or not a resource reference falls back to the
            // free-crop icon.
            BackgroundIcon backgroundIcon = new BackgroundIcon(cropIcons.getResourceId(i, R.mipmap.ic_crop_free_normal), cropIconTexts[i]
            );
            cropRatios.add(backgroundIcon);
        }
        // Recycled only after the loop, because getResourceId needs the TypedArray still open.
        cropIcons.recycle();
        //init adapter and add to recycler view
        adapter = new CropRatioAdapter(new BackgroundIcon.ToolItemDiffCallback());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(cropRatios);
    }


    public class CropRatioAdapter extends ListAdapter<BackgroundIcon, RecyclerView.ViewHolder> {
        public final CropLayout layout = CropLayout.this;


        public CropRatioAdapter(@NonNull DiffUtil.ItemCallback<BackgroundIcon> ratioIconDiffCallback) {
            super(ratioIconDiffCallback);
        }

        /**
         * Starts at 1, so the second entry shows as checked on first bind; a list with a single
         * entry shows none checked.
         */
        public int selectedPosition = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseLayout binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_crop, parent, false);
            return new CropRatioViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CropRatioViewHolder cropRatioViewHolder = (CropRatioViewHolder) holder;
            BackgroundIcon model = cropRatios.get(position);
            // Recomputed on every bind, so a recycled holder never keeps a stale checked flag.
            model.checked = position == selectedPosition;
            cropRatioViewHolder.binding.setVariable(5, model);
            // Each bind creates a fresh listener carrying the position at bind time.
            cropRatioViewHolder.itemView.setOnClickListener(new CropRatioListener(this, position, model));
            // Applies the variable set above right away instead of on the next frame, so the item
            // shows the new model before it is drawn.
            cropRatioViewHolder.binding.executePendingBindings();
        }

        public class CropRatioViewHolder extends RecyclerView.ViewHolder {
            public BaseLayout binding;

            public CropRatioViewHolder(BaseLayout binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * onClose carries no data and onCrop carries a Bitmap; the registered instance is stored
     * through setmCropEditListener and read through getmCropEditListener.
     */
    public interface OnCropEditListener {
        void onClose();

        void onCrop(Bitmap bitmap);
    }
}
