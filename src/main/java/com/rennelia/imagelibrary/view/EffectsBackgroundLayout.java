/*
 * A frame view that inflates the background-effects editor, builds the effect picker from the
 * background entries in ResourceManager, and wires the close, back and image-touch listeners. If
 * the manager has no entries yet, the list and listeners are not set up here; an initializer
 * callback holding this layout is registered with the manager instead. An input image arrives
 * through setInputBitmap, which posts the work to the view's message queue. The four bitmap fields
 * are released when the view leaves the window, and results go out through the LightListener.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

import app.common.editor.ResourceManager;
import app.common.editor.binding.ImageEditorBinding;
import com.example.background.model.BackgroundIcon;
import com.example.background.model.BackgroundItem;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout.BitmapSetter;
import app.common.ui.effects.EffectsClickListener;
import app.common.ui.effects.EffectsLayoutInitializer;
import app.common.ui.effects.ImageItemLoader;
import app.common.ui.effects.LayoutTouchListener;
import app.common.ui.effects.LoadingDialog;
import app.common.ui.effects.MainThreadClickListener;
import app.common.ui.effects.EffectsResetTask;

public class EffectsBackgroundLayout extends FrameLayout {
    public ImageEditorBinding binding;
    /**
     * Position 0 is a blank placeholder, followed by the manager's entries in order, so a picker
     * index is also an index into this list.
     */
    public ArrayList<BackgroundItem> items = new ArrayList<>();
    public LoadingDialog helper;
    public Context context;

    /**
     * Each bitmap is paired with one image view that is cleared on detach: first with
     * previewImage, second with thumbnailImage, third with leftZoomView, fourth with
     * rightZoomView.
     */
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    public Bitmap thirdBitmap;
    public Bitmap fourthBitmap;
    public LightListener lightListener;

    public EffectsBackgroundLayout(@NonNull Context context) {
        this(context, null);
    }

    public EffectsBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectsBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_effects_background, this, true);
        ResourceManager resourceManager = ResourceManager.Holder.INSTANCE;
        ArrayList<BackgroundItem> entries = resourceManager.items;
        if (entries == null || entries.isEmpty()){
            // Entries not loaded yet: finish setup once the manager reports them
            resourceManager.callbacks.add(new EffectsLayoutInitializer(this));
        }else {
            // The blank item goes in first, so 3 loaded entries give a list of 4, with the "none"
            // tile at index 0.
            items.add(new BackgroundItem());
            items.addAll(entries);
            setupEffectList();
            setupClickListeners();
            // The touch listener is only attached on this branch; in the deferred case nothing
            // here sets it.
            binding.shapeImage.setOnTouchListener(new LayoutTouchListener(this));
        }
    }

    /**
     * Clean up bitmaps when the view is removed
     */
    @Override
    public void onDetachedFromWindow() {
        // The isRecycled check stops a second recycle. Clearing the field and the image view keeps
        // the view from drawing a recycled bitmap, which Android rejects.
        if (firstBitmap != null && !firstBitmap.isRecycled()){
            firstBitmap.recycle();
            firstBitmap = null;
            binding.previewImage.setImageBitmap(null);
        }

        if (secondBitmap != null && !secondBitmap.isRecycled()){
            secondBitmap.recycle();
            secondBitmap = null;
            binding.thumbnailImage.setImageBitmap(null);
        }

        if (thirdBitmap != null && !thirdBitmap.isRecycled()){
            thirdBitmap.recycle();
            thirdBitmap = null;
            binding.leftZoomView.setImageBitmap(null);
        }


        if (fourthBitmap != null && !fourthBitmap.isRecycled()){
            fourthBitmap.recycle();
            fourthBitmap = null;
            binding.rightZoomView.setImageBitmap(null);
        }

        super.onDetachedFromWindow();
    }

    public void setInputBitmap(Bitmap bitmap){
        // The copy and reset happen later, when the posted runnable runs, so the caller's bitmap
        // must not be recycled before then.
        post(new BitmapSetter(this, bitmap));
    }

    public void setLightListener(LightListener listener){
        lightListener = listener;
    }

    public interface LightListener{

        /** The blended result (EffectsApplyTask). */
        void onComplete(Bitmap bitmap);

        /** The panel is done without a result (CallbackRunnable). */
        void onProcessCompleted();
    }

    /**
     * Takes the input image: the layout keeps its own mutable copy as thirdBitmap (recycled on
     * detach), then EffectsResetTask shows it with no effect picked.
     */
    public static class BitmapSetter implements Runnable {
        public final EffectsBackgroundLayout layout;
        public final Bitmap bitmap;

        public BitmapSetter(EffectsBackgroundLayout layout, Bitmap bitmap) {
            this.layout = layout;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            layout.thirdBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The reset runs at once, in the same posted pass, so it already sees the new copy.
            new EffectsResetTask(layout).run();
        }
    }

    public LightListener getLightListener(){
        return lightListener;
    }

    public final void setupEffectList(){
        ArrayList<BackgroundIcon> itemsList = new ArrayList<>();
        for (BackgroundItem entry : items) {
            final BackgroundIcon item;
            // A null or empty name gets the default icon and the crop-origin label. Any other
            // entry uses its own thumbnail and name, so icon positions match items one to one.
            if (TextUtils.isEmpty(entry.name)){
                item = new BackgroundIcon(R.mipmap.ic_default_none, context.getResources().getString(R.string.edit_crop_origin));

            }else {
                item = new BackgroundIcon(entry.thumbnail, entry.name);
            }
            itemsList.add(item);
        }
        binding.imageList.setData(itemsList);
        // The selection listener gets this layout, so it can reach items and the bitmaps by
        // position.
        binding.imageList.setmSelectedLinstener(new ImageItemLoader(this));
    }

    public final void setupClickListeners(){
        binding.closeButton.setOnClickListener(new EffectsClickListener(this));
        binding.backButton.setOnClickListener(new MainThreadClickListener(this));
    }
}
