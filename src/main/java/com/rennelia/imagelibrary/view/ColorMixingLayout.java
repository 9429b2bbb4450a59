/*
 * Shows a bitmap in a GPUImageView under a color-merge filter, with a seek bar that drives that
 * filter's adjuster and a list of adjustment items built from resource arrays. Every constructor
 * calls initViews, which inflates the layout and wires the seek bar, the close and confirm
 * buttons, the compare-touch view and the item list. setBitmap then installs the image and the
 * filter. Moving the seek bar shifts its value by the selected item's filter type, passes it to
 * filterAdjuster and re-renders. Releasing it stores the progress on selectedItem. The state
 * fields are public, and the listeners are handed this layout.
 */
package com.rennelia.imagelibrary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImage;

import app.common.ui.model.DrawableGroup;
import app.common.ui.model.BackgroundItem;
import app.common.ui.effects.ColorMixingTouchListener;
import app.common.ui.effects.ColorMixingItemClickListener;
import app.common.ui.effects.ColorMixingCloseListener;
import app.common.ui.effects.LoadingDialog;
import app.common.ui.effects.ColorMixClickListener;
import app.filter.FilterTypes;
import app.filter.FilterTypes.FilterType;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ColorMixingLayout extends FrameLayout {

    public ColorMixingCallback callback;
    public List<DrawableGroup> items;
    public MixingAdapter adapter;
    public GPUImageView imageView;
    public BubbleSeekBar seekBar;
    /**
     * Stays null until setBitmap runs, so it is null for layouts built by the first three
     * constructors until a bitmap is given.
     */
    public GPUImageFilter currentFilter;
    /**
     * The seek bar listener checks this for null, so dragging before setBitmap changes nothing.
     */
    public FilterTypes.FilterAdjuster filterAdjuster;
    /**
     * Not assigned in this class. While it is null, the seek bar value reaches the adjuster
     * without the 50 offset, and releasing the bar stores nothing.
     */
    public BackgroundItem selectedItem;
    /**
     * A mutable ARGB_8888 copy, so the image shown and filtered is separate from the caller's
     * bitmap.
     */
    public Bitmap bitmap;
    public LoadingDialog mixingParams;

    public ColorMixingLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ColorMixingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ColorMixingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * setBitmap must come after initViews, because it uses imageView, which initViews looks up.
     */
    public ColorMixingLayout(@NonNull Context context, Bitmap srcBitmap) {
        super(context);
        initViews(context);
        setBitmap(srcBitmap);
    }

    /**
     * The view ratio is width over height as floats, e.g. 1200x800 gives 1.5. A new COLOR_MERGE
     * filter is built on each call. It and a fresh adjuster replace the current ones only when
     * there is no filter yet or equals reports a difference.
     */
    public void setBitmap(Bitmap srcBitmap) {
        this.bitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        imageView.setRatio((float) srcBitmap.getWidth() / (float) srcBitmap.getHeight());
        imageView.setImage(bitmap);
        GPUImageFilter filter = FilterTypes.createFilter(getContext(), FilterType.COLOR_MERGE);
        if (currentFilter == null || !currentFilter.equals(filter)) {
            currentFilter = filter;
            imageView.setFilter(currentFilter);
            filterAdjuster = new FilterTypes.FilterAdjuster(currentFilter);
        }
    }

    public void setCallback(ColorMixingCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_color_mixing, this);
        imageView = findViewById(R.id.image_view);
        imageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        seekBar = findViewById(R.id.seekbar_filter);
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (filterAdjuster != null) {
                    // Brightness, contrast and the other non-hue, non-vignette types get 50 added
                    // before the adjuster sees the value. For example, progress 20 on BRIGHTNESS
                    // becomes 70, while 20 on HUE stays 20.
                    int percent = progress;
                    if (selectedItem != null) {
                        FilterType type = selectedItem.filterType;
                        // every filter except hue and vignette is offset by 50
                        if (type != FilterType.HUE && type != FilterType.VIGNETTE) {
                            percent += 50;
                        }
                    }
                    filterAdjuster.setAdjustment(percent);
                    imageView.requestRender();
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (selectedItem != null) {
                    // Reads the bar's current progress at release time, so the item keeps the last
                    // value the user settled on, not every intermediate value.
                    selectedItem.progress = bubbleSeekBar.getProgress();
                }
            }
        });

        findViewById(R.id.ib_editor_close).setOnClickListener(new ColorMixingCloseListener(this));
        findViewById(R.id.ib_editor_yes).setOnClickListener(new ColorMixClickListener(this, context));
        RecyclerView rv = findViewById(R.id.rv_mirror);
        // The cast assumes the animator is a SimpleItemAnimator. Turning off change animations
        // makes rebinding a changed item redraw it in place, with no cross-fade.
        if (rv.getItemAnimator() != null) {
            ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter = new MixingAdapter(context, new DrawableGroup.DiffCallback());
        rv.setAdapter(adapter);
        TypedArray imgIds = context.getResources().obtainTypedArray(R.array.array_color_mixing_icon);
        // only the length of the icon array is used here
        int[] progress = context.getResources().getIntArray(R.array.array_color_mixing_icon);
        String[] titles = context.getResources().getStringArray(R.array.array_color_mixing_title);
        items = new ArrayList<>();
        // The loop count comes from the icon array, so the title array must have at least as many
        // entries or titles[i] throws.
        for (int i = 0; i < progress.length; i++) {
            DrawableGroup item = new DrawableGroup();
            // Falls back to the curve mipmap when entry i is not a resource reference.
            item.iconId = imgIds.getResourceId(i, R.mipmap.ic_color_mixing_curve);
            item.title = titles[i];
            item.progress = 0;
            String title = item.title;
            // The filter type is chosen by matching the item's title against localized string
            // resources. A title that matches none leaves filterType unassigned here.
            if (getContext().getString(R.string.text_color_mixing_brightness).equals(title)) {
                item.filterType = FilterType.BRIGHTNESS;
            } else if (getContext().getString(R.string.text_color_mixing_contrast).equals(title)) {
                item.filterType = FilterType.CONTRAST;
            } else if (getContext().getString(R.string.text_color_mixing_temperature).equals(title)) {
                item.filterType = FilterType.WHITE_BALANCE;
            } else if (getContext().getString(R.string.text_color_mixing_saturation).equals(title)) {
                item.filterType = FilterType.SATURATION;
            } else if (getContext().getString(R.string.text_color_mixing_hue).equals(title)) {
                item.progress = 0;
                item.filterType = FilterType.HUE;
            } else if (getContext().getString(R.string.text_color_mixing_vignette).equals(title)) {
                item.progress = 0;
                item.filterType = FilterType.VIGNETTE;
            } else if (getContext().getString(R.string.text_color_mixing_sharpen).equals(title)) {
                item.filterType = FilterType.SHARPEN;
            } else if (getContext().getString(R.string.text_color_mixing_exposure).equals(title)) {
                item.filterType = FilterType.EXPOSURE;
            }
            items.add(item);
        }
        adapter.submitList(items);
        // Recycled only after every getResourceId call, because a TypedArray must not be read once
        // recycled.
        imgIds.recycle();

        ImageView ivCompared = findViewById(R.id.iv_compared);
        // The compare view gets its own touch listener, which is given this layout.
        ivCompared.setOnTouchListener(new ColorMixingTouchListener(this));
    }


    /**
     * An inner class, so it binds from the outer items list, the same list submitted at setup,
     * rather than from getItem.
     */
    public class MixingAdapter extends ListAdapter<DrawableGroup, RecyclerView.ViewHolder> {
        public final ColorMixingLayout layout = ColorMixingLayout.this;

        public final Context context;

        public MixingAdapter(Context context, @NonNull DiffUtil.ItemCallback<DrawableGroup> diffCallback) {
            super(diffCallback);
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = ((ItemViewHolder) holder);
            // The position indexes the outer list directly, so it relies on that list matching
            // what was submitted.
            DrawableGroup item = items.get(position);
            itemHolder.imageView.setSelected(item.selected);
            itemHolder.titleView.setSelected(item.selected);
            // A new listener is made on each bind. It captures this adapter, the bound item and
            // its position at bind time.
            itemHolder.itemView.setOnClickListener(new ColorMixingItemClickListener(this, item, position));
            // The 3dp corner radius is converted to pixels with the display density, e.g. density
            // 2.0 gives 6px.
            itemHolder.imageView.setShapeAppearanceModel(itemHolder.imageView.getShapeAppearanceModel()
                    .toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, TypedValue
                            .applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    3,
                                    context.getResources().getDisplayMetrics())
                    )
                    .build());
            itemHolder.titleView.setText(item.title);
            itemHolder.imageView.setImageResource(item.iconId);
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_color_mixing, parent, false);
            return new ItemViewHolder(view);
        }
    }

    /**
     * Looks up the icon and title views once per inflated row, so binds reuse them.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ShapeableImageView imageView;
        public TextView titleView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_mirror);
            titleView = itemView.findViewById(R.id.tv_mirror);
        }
    }


    /**
     * Declares no methods. The callback field holds one, but this class never calls it.
     */
    public interface ColorMixingCallback {

    }
}
