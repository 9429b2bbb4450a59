/*
 * A FrameLayout for a crop-editing screen that inflates a data-bound layout, wires confirm, close
 * and crop-edit callbacks, and fills a horizontal tool list from resource arrays. The tool list is
 * built once in the constructor from paired icon and title arrays and submitted to a
 * CropEditAdapter. That adapter binds each item through data binding and gives each row a click
 * listener with its position. setInputBitmap keeps a mutable ARGB_8888 copy of the input image,
 * and that copy is recycled when the view is detached.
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

import app.common.editor.binding.CropLayoutBinding;
import app.common.editor.binding.CropItemBinding;
import com.example.background.model.BackgroundIcon;
import app.common.ui.effects.CropMenuClickListener;
import app.common.ui.effects.CropCloseListener;
import app.common.ui.effects.CropEditCallback;
import app.common.ui.effects.CropConfirmListener;

public class CropEditLayout extends FrameLayout {
    public CropLayoutBinding binding;
    public ArrayList<BackgroundIcon> items;
    public CropEditAdapter adapter;
    public OnYesOrCloseListener yesOrCloseListener;
    public Bitmap inputBitmap;
    public Context context;

    public CropEditLayout(@NonNull Context context) {
        this(context, null);
    }

    public CropEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //inflate
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with true attaches the inflated layout as this view's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_crop_edit, this, true);

        //init
        binding.confirmButton.setOnClickListener(new CropConfirmListener(this));
        // Each callback object receives this layout, so it can reach its public binding and
        // fields.
        binding.closeButton.setOnClickListener(new CropCloseListener(this));
        binding.cropLayout.setmCropEditListener(new CropEditCallback(this));
        // The icon array is read twice: as a TypedArray to resolve resource ids, and as plain ints
        // only to get the loop length.
        TypedArray iconRes = context.getResources().obtainTypedArray(R.array.array_edit_icon);
        int[] array_icon = context.getResources().getIntArray(R.array.array_edit_icon);
        String[] titles = context.getResources().getStringArray(R.array.array_edit_title);

        items = new ArrayList<>();
        // The loop length comes from the icon array, so the title array needs at least as many
        // entries or titles[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < array_icon.length; i++) {
            // An entry that isn't a resource reference falls back to ic_edit_crop.
            BackgroundIcon bkgItem = new BackgroundIcon(iconRes.getResourceId(i, R.mipmap.ic_edit_crop), titles[i]);
            items.add(bkgItem);
        }
        // The TypedArray is released only after the loop, once every id has been read from it.
        iconRes.recycle();
        adapter = new CropEditAdapter(new BackgroundIcon.ToolItemDiffCallback());
        binding.templateList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.templateList.setAdapter(adapter);
        // The list is submitted only once; the items field and the adapter's list are the same
        // object after this.
        adapter.submitList(items);

    }

    @Override
    public void onDetachedFromWindow() {
        // Only a bitmap that exists and isn't already recycled gets recycled. The field is cleared
        // and the image view emptied so nothing later draws a recycled bitmap. The superclass call
        // comes last.
        if(inputBitmap != null && !inputBitmap.isRecycled()) {
            inputBitmap.recycle();
            inputBitmap = null;
            binding.inputImage.setImageBitmap(null);
        }
        super.onDetachedFromWindow();
    }

    public void setInputBitmap(Bitmap inputBitmap) {
        // Passing true makes the copy mutable, and the layout owns it separately from the caller's
        // bitmap, so recycling it on detach leaves the caller's bitmap intact.
        this.inputBitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888,true);
        binding.inputImage.setImageBitmap(inputBitmap);
    }

    /**
     * Declares no methods; the setter below only stores an instance.
     */
    public interface OnYesOrCloseListener {
    }

    public void setYesOrCloseListener(OnYesOrCloseListener yesOrCloseListener) {
        this.yesOrCloseListener = yesOrCloseListener;
    }

    public class CropEditAdapter extends ListAdapter<BackgroundIcon, CropEditAdapter.CropEditViewHolder> {
        /**
         * Lets code that holds only the adapter reach the enclosing layout.
         */
        public final CropEditLayout owner = CropEditLayout.this;

        public CropEditAdapter(@NonNull DiffUtil.ItemCallback<BackgroundIcon> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull CropEditAdapter.CropEditViewHolder holder, int position) {
            // 5 is the generated binding variable id of the item
            holder.binding.setVariable(5, items.get(position));
            // A new listener is created on each bind, carrying this adapter and the row's
            // position.
            holder.itemView.setOnClickListener(new CropMenuClickListener(this, position));
        }

        @NonNull
        @Override
        public CropEditAdapter.CropEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The item binding is inflated without attaching, because RecyclerView adds the row
            // view itself.
            CropItemBinding cropItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_crop_edit, parent, false);
            return new CropEditViewHolder(cropItemBinding);
        }

        public class CropEditViewHolder extends RecyclerView.ViewHolder {
            public CropItemBinding binding;

            /**
             * Keeps the binding so onBindViewHolder can set the item variable on it for each reuse
             * of this row.
             */
            public CropEditViewHolder(CropItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

}
