/*
 * Inflates layout_light through data binding, builds an icon list from item data held by a shared
 * singleton, and shows an input and an output bitmap. If that data is not ready during
 * construction, a callback holding this view is queued on the singleton instead of building the
 * list. Icon selection and the confirm button are handled by separate classes that receive this
 * view. Both bitmaps are recycled and cleared from their image views when the view is detached.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

import app.common.editor.CheckableCardBinding;
import app.common.editor.binding.AddTextListener;
import com.example.background.model.BackgroundIcon;
import com.example.background.model.BaseLayout;
import app.common.ui.effects.LightLoadCallback;
import app.common.ui.effects.LightLayoutClickListener;
import app.common.ui.effects.LightTouchListener;
import app.common.ui.effects.ItemSelectListener;
import app.common.ui.effects.OptionDialog;
import com.beldarex.puzzle.sticker.text.callback.DoodleBrush;

public class LightLayout extends FrameLayout {
    public static final String TAG = LightLayout.class.getSimpleName();

    public AddTextListener binding;

    /**
     * Holds one extra leading entry before the shared items, so its order matches the icon list
     * that populateItems builds.
     */
    public ArrayList<BaseLayout> items = new ArrayList<>();

    public Context context;

    public Bitmap inputBitmap;

    public Bitmap outputBitmap;

    public LightListener lightListener;

    public OptionDialog loadedInfo;

    public boolean loaded;

    public interface LightListener {
    }

    public LightLayout(@NonNull Context context) {
        this(context, null);
    }

    public LightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the inflated layout as this view's child; binding then reaches
        // its named views.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_light, this, true);

        CheckableCardBinding dataManager = CheckableCardBinding.Holder.INSTANCE;
        ArrayList<BaseLayout> loadedItems = dataManager.populateItems;
        if (loadedItems != null && !loadedItems.isEmpty()) {
            Log.d(TAG, "加载完成了");
            // An extra BaseLayout goes first, ahead of the shared items.
            items.add(new BaseLayout());
            items.addAll(loadedItems);
            populateItems();
            binding.items.setOnTouchListener(new LightTouchListener(this));
            bindListeners();
        } else {
            Log.d(TAG, "没加载完成");
            // retried once the item data has finished loading
            dataManager.loadCallbacks.add(new LightLoadCallback(this));
        }
    }

    public LightListener getLightListener() {
        return lightListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (inputBitmap != null && !inputBitmap.isRecycled()) {
            inputBitmap.recycle();
            inputBitmap = null;
            // The image view is cleared too so it never draws a recycled bitmap; outputBitmap
            // below is treated the same way.
            binding.inputImage.setImageBitmap(null);
        }
        if (outputBitmap != null && !outputBitmap.isRecycled()) {
            outputBitmap.recycle();
            outputBitmap = null;
            binding.outputImage.setImageBitmap(null);
        }
    }

    public void setInputBitmap(Bitmap inputBitmap) {
        // Stores a mutable ARGB_8888 copy, so the caller keeps its bitmap and this view owns the
        // copy that onDetachedFromWindow recycles.
        this.inputBitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
        binding.inputImage.setImageBitmap(this.inputBitmap);
    }

    public void setLightListener(LightListener lightListener) {
        this.lightListener = lightListener;
    }

    public final void populateItems() {
        ArrayList<BackgroundIcon> iconList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            BaseLayout item = items.get(i);
            BackgroundIcon backgroundIcon;
            // An empty or null path gets the bundled default icon labelled with the crop-origin
            // string; other items use their own path and name.
            if (TextUtils.isEmpty(item.path)) {
                backgroundIcon = new BackgroundIcon(R.mipmap.ic_default_none, context.getResources().getString(R.string.edit_crop_origin));
            } else {
                backgroundIcon = new BackgroundIcon(item.path, item.name);
            }
            iconList.add(backgroundIcon);
        }
        // One icon per item, in the same order as items.
        binding.iconList.setData(iconList);
        binding.iconList.setmSelectedLinstener(new ItemSelectListener(this));
    }

    public final void bindListeners() {
        binding.confirmButton.setOnClickListener(new LightLayoutClickListener(this));
        binding.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button expects lightListener to be a DoodleBrush and resets its
                // fragment's selection; with no listener set it does nothing.
                if (lightListener != null) {
                    ((DoodleBrush) lightListener).fragment.resetSelection();
                }
            }
        });
    }
}
