/*
 * A frame view that shows a horizontal strip of effect tiles. The tiles come from two parallel
 * resource arrays, one of icons and one of titles. The list is built once in the constructor and
 * handed to a ListAdapter using the item diff callback. Each bound tile gets a click listener that
 * holds the adapter, and so the outer layout, together with the tile's position.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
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

import app.common.editor.binding.CropItemBinding;
import app.common.editor.binding.ListBinding;
import app.common.ui.effects.LightEffectClickListener;
import com.example.background.model.BackgroundIcon;

public class EffectsEditLayout extends FrameLayout {
    public ListBinding binding;
    public Context context;
    public EffectsAdapter adapter;
    public ArrayList<BackgroundIcon> effectItems;
    public EffectsListener effectsListener;

    public EffectsEditLayout(@NonNull Context context) {
        this(context, null);
    }

    public EffectsEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectsEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_effects_edit, this, true);
        // The TypedArray supplies the icon resource ids, while the int array is used only for its
        // length. The titles array is read at the same indices, so it needs at least as many
        // entries as the icon array, or the loop throws.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.array_effects_icon);
        int[] icons = context.getResources().getIntArray(R.array.array_effects_icon);
        String[] titles =  context.getResources().getStringArray(R.array.array_effects_title);

        effectItems = new ArrayList<>();
        for (int index = 0; index < icons.length; index ++){
            // An index with no resource id falls back to the default light icon.
            BackgroundIcon effect = new BackgroundIcon(typedArray.getResourceId(index, R.mipmap.ic_effects_light), titles[index]);
            effectItems.add(effect);
        }
        // Recycled only after the loop, since a TypedArray must not be read once it is recycled.
        typedArray.recycle();
        adapter = new EffectsAdapter(new BackgroundIcon.ToolItemDiffCallback());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // onBindViewHolder reads effectItems rather than the adapter's own list, so the list
        // submitted here and the field must stay the same contents for positions to match.
        adapter.submitList(effectItems);
    }

    /**
     * The listener is only stored, and EffectsListener declares no methods.
     */
    public void setmEffectsListener(EffectsListener listener){
        effectsListener = listener;
    }

    public interface EffectsListener{

    }

    public class EffectsAdapter extends ListAdapter<BackgroundIcon, RecyclerView.ViewHolder> {
        // the outer layout, read by the tile click listener (LightEffectClickListener)
        public final EffectsEditLayout layout = EffectsEditLayout.this;

        public EffectsAdapter(@NonNull DiffUtil.ItemCallback<BackgroundIcon> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds the item view itself.
            CropItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_crop_edit, parent, false);
            return new EffectsViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EffectsViewHolder effectsViewHolder = (EffectsViewHolder) holder;
            // 5 is the generated data binding variable id for the item
            effectsViewHolder.binding.setVariable(5, effectItems.get(position));
            // A new listener is made on each bind, holding this adapter and the position given to
            // this bind.
            effectsViewHolder.itemView.setOnClickListener(new LightEffectClickListener(this, position));
        }

        /**
         * The holder keeps the binding, so a bind can set its variable without looking the views
         * up again.
         */
        public class EffectsViewHolder extends RecyclerView.ViewHolder{
            public CropItemBinding binding;
            public EffectsViewHolder(CropItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
