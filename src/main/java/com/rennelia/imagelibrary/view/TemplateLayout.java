/*
 * Shows a template picker: a thumbnail strip whose entries with an empty key stand for the
 * unchanged input image and whose other entries come from the TemplateManager singleton's loaded
 * templates. If the templates are not loaded yet at construction, a PendingTemplateCallback waits
 * in the manager's pending list and fills the strip once called. Choosing a template decodes its
 * image file, bounds an overlay to where it is drawn, and places a panel showing the input bitmap
 * over the template's crop box, enlarged by a factor from ImageLayout.computeScaledRect. The
 * layout owns its input copy and decoded template and recycles both when detached.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

import app.common.editor.TemplateManager;
import app.common.editor.binding.ImageViewerBinding;
import app.common.ui.effects.LoadingDialog;
import com.rennelia.imagelibrary.view.TemplateLayout.PendingTemplateCallback;
import app.common.ui.effects.TemplateClickListener;
import app.common.ui.effects.TemplateCloseClickListener;
import app.common.ui.effects.TemplateTouchListener;
import com.example.background.model.BackgroundIcon;
import com.example.background.model.LoadConfigRunnable;
import app.util.ImageLayout;

public class TemplateLayout extends FrameLayout {
    public static final String TAG = TemplateLayout.class.getSimpleName();
    public ImageViewerBinding binding;
    public Context context;

    /**
     * A mutable copy owned by this layout, shown in imageView and zoomView and recycled in
     * onDetachedFromWindow.
     */
    public Bitmap inputBitmap;

    public ArrayList<LoadConfigRunnable> items = new ArrayList<>();

    /**
     * Null while an empty-key entry is chosen, otherwise the last template picked.
     */
    public LoadConfigRunnable selectedItem;
    /**
     * Decoded image of the chosen template; recycled before each new template is decoded.
     */
    public Bitmap selectedBitmap;
    public YesOrCloseListener yesOrCloseListener;
    public LoadingDialog selectedFrame;

    public TemplateLayout(@NonNull Context context) {
        this(context, null);
    }

    public TemplateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child at once.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_template, this, true);
        TemplateManager templateManager = TemplateManager.TemplateHolder.instance;
        ArrayList<LoadConfigRunnable> loadedItems = templateManager.templates;
        if (loadedItems != null && !loadedItems.isEmpty()) {
            // A new LoadConfigRunnable goes first, ahead of the templates in manager order;
            // loadItems turns any entry with an empty key into the original-image thumbnail.
            items.add(new LoadConfigRunnable());
            items.addAll(loadedItems);
            loadItems();
            Log.d(TAG, "数据加载完成");
        } else {
            Log.d(TAG, "数据没加载完成");
            // The layout waits in the manager's pending list, and PendingTemplateCallback.call
            // fills items and the strip later.
            PendingTemplateCallback onLoadTemplates = new PendingTemplateCallback(this);
            templateManager.pendingCallbacks.add(onLoadTemplates);
        }

        binding.zoomView.setOnTouchListener(new TemplateTouchListener(this));
        binding.closeButton.setOnClickListener(new TemplateClickListener(this));
        binding.backButton.setOnClickListener(new TemplateCloseClickListener(this));
    }

    public void setInputBitmap(Bitmap inputBitmap) {
        // copy returns a new mutable ARGB_8888 bitmap, so recycling it on detach leaves the
        // caller's bitmap intact; a null argument throws here.
        this.inputBitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
        binding.imageView.setImageBitmap(this.inputBitmap);
    }

    public void setYesOrCloseListener(YesOrCloseListener yesOrCloseListener) {
        this.yesOrCloseListener = yesOrCloseListener;
    }

    public YesOrCloseListener getYesOrCloseListener() {
        return this.yesOrCloseListener;
    }

    public final void loadItems() {
        // One icon is built per item in the same order, so the index the thumbnail list reports to
        // onItemSelected is also the index into items.
        ArrayList<BackgroundIcon> icons = new ArrayList<>();
        for (LoadConfigRunnable item : items) {
            // An empty key gets the default none icon with the crop-origin label instead of the
            // item's own key and value.
            if (TextUtils.isEmpty(item.key)) {
                BackgroundIcon icon = new BackgroundIcon(R.mipmap.ic_default_none, context.getResources().getString(R.string.edit_crop_origin));
                icons.add(icon);
            } else {
                BackgroundIcon icon = new BackgroundIcon(item.key, item.value);
                icons.add(icon);
            }
        }
        binding.thumbList.setData(icons);
        binding.thumbList.setmSelectedLinstener(new RectCommonRecyclerViewLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                LoadConfigRunnable item = items.get(index);
                if (TextUtils.isEmpty(item.key)) {
                    // Original chosen: hide the template panel and overlay and show the input
                    // bitmap alone in imageView.
                    binding.panelLayout.setVisibility(View.GONE);
                    binding.bottomPanel.setBackgroundColor(Color.TRANSPARENT);
                    binding.imageView.setImageBitmap(inputBitmap);
                    binding.viewerView.setVisibility(View.GONE);

                    selectedItem = null;
                } else {
                    selectedItem = item;
                    binding.panelLayout.setVisibility(View.VISIBLE);
                    binding.bottomPanel.setBackgroundColor(Color.WHITE);
                    // Recycling the previous template first keeps at most one decoded template
                    // held at a time.
                    if (selectedBitmap != null && !selectedBitmap.isRecycled()) {
                        selectedBitmap.recycle();
                    }

                    selectedBitmap = BitmapFactory.decodeFile(item.path);
                    binding.imageView.setImageBitmap(selectedBitmap);
                    // Uses imageView's current width and height, so a selection relies on the view
                    // having been laid out.
                    RectF displayRect = ImageLayout.computeFitRect(binding.imageView.getWidth(), binding.imageView.getHeight(), selectedBitmap);


                    // Ratio from template pixels to displayed pixels: a 2000-pixel-wide template
                    // shown in a 1000-pixel-wide rect gives 0.5.
                    float scale = displayRect.width() / (float)selectedBitmap.getWidth();

                    binding.viewerView.setVisibility(View.VISIBLE);
                    OverView overView = binding.viewerView;
                    float left = displayRect.left;
                    float top = displayRect.top;
                    // The overlay takes the display rect's bounds and redraws with them.
                    overView.left = left;
                    overView.top = top;
                    overView.right = displayRect.width() + left;
                    overView.bottom = displayRect.height() + displayRect.top;
                    overView.invalidate();

                    // 裁剪框
                    RectF initialCrop = new RectF(item.offsetX, item.offsetY, item.offsetX + item.width, item.offsetY + item.height);
                    // The item's crop box is in template pixels; scaleRect brings it to the
                    // displayed size with the same ratio.
                    RectF scaledCrop = ImageLayout.scaleRect(initialCrop, scale);

                    // 放大后位图
                    // 新的裁剪比例有可能扩大原来的比例
                    RectF newRect = ImageLayout.computeScaledRect((float)scaledCrop.width(), (float)scaledCrop.height(), inputBitmap, ImageView.ScaleType.CENTER_CROP);
                    // 新的比例
                    float newScale = Math.max(newRect.width() / scaledCrop.width(), newRect.height() / scaledCrop.height());
                    // 新的裁剪框大小
                    float width = scaledCrop.width() * newScale;
                    // Taking the larger ratio makes the box at least as large as newRect on both
                    // sides: a 200 by 100 scaled crop with a 300 by 120 newRect gives ratios 1.5
                    // and 1.2, so 1.5 and a 300 by 150 box.
                    float height = scaledCrop.height() * newScale;

                    // 裁剪框 在原图的位置。
                    float x = scaledCrop.left + displayRect.left - (width - scaledCrop.width()) / 2;
                    // Grows the box evenly about the scaled crop's centre and shifts it by the
                    // display rect's origin; a left of 50, an origin of 20 and a width going from
                    // 200 to 300 give x = 50 + 20 - 50 = 20.
                    float y = scaledCrop.top + displayRect.top - (height - scaledCrop.height()) / 2;

                    // The panel shows the input bitmap, not the template, inside the enlarged box.
                    binding.zoomView.setImageBitmap(inputBitmap);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.panelLayout.getLayoutParams();
                    // The position is truncated toward zero while width and height add 0.5 to
                    // round, so the box can sit up to a pixel off the computed rect.
                    layoutParams.leftMargin = (int)x;
                    layoutParams.topMargin = (int)y;
                    layoutParams.width = (int)(width + 0.5f);
                    layoutParams.height = (int)(height + 0.5f);
                    binding.panelLayout.setLayoutParams(layoutParams);

                    // The zoom view takes the same rounded size and starts at the panel's top-left
                    // corner.
                    RelativeLayout.LayoutParams zoomLayoutParams = (RelativeLayout.LayoutParams)binding.zoomView.getLayoutParams();
                    zoomLayoutParams.width = (int)(width + 0.5f);
                    zoomLayoutParams.height = (int)(height + 0.5f);

                    zoomLayoutParams.leftMargin = 0;
                    zoomLayoutParams.topMargin = 0;

                    zoomLayoutParams.rightMargin = zoomLayoutParams.width * 5;
                    zoomLayoutParams.bottomMargin = zoomLayoutParams.height * 10;
                    binding.zoomView.setLayoutParams(zoomLayoutParams);

                }
            }
        });
    }

    public final void recycleBitmap(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so the call can repeat on the same
        // bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Waits in the template manager's pending list while the templates are still being extracted;
     * once they are loaded (main thread) it fills the list as the constructor does.
     */
    public static class PendingTemplateCallback implements TemplateManager.TemplateCallback {
        public final TemplateLayout layout;

        public PendingTemplateCallback(TemplateLayout layout) {
            this.layout = layout;
        }

        @Override
        public void call() {
            ArrayList<LoadConfigRunnable> loadedItems = TemplateManager.TemplateHolder.instance.templates;
            // Returning when items is already filled stops a callback that runs after the
            // constructor's own fill, or runs twice, from appending the leading entry and the
            // templates again.
            if (loadedItems == null || loadedItems.isEmpty() || !layout.items.isEmpty()) {
                return;
            }
            layout.items.add(new LoadConfigRunnable());
            layout.items.addAll(loadedItems);
            layout.loadItems();
        }
    }

    /**
     * Nothing in this class calls these methods; the listener is only stored and returned for
     * other code.
     */
    public interface YesOrCloseListener {
        void onConfirm(Bitmap bitmap);

        void onClose();
    }

    @Override
    public void onDetachedFromWindow() {
        // Both owned bitmaps are recycled here, so a layout that is attached again needs a new
        // setInputBitmap before a thumbnail is chosen, because a selection reads inputBitmap.
        recycleBitmap(selectedBitmap);
        binding.imageView.setImageBitmap(null);
        recycleBitmap(inputBitmap);
        binding.zoomView.setImageBitmap(null);
        super.onDetachedFromWindow();
    }
}
