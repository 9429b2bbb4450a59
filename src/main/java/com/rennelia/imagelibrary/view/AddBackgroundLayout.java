package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.example.background.model.BackgroundConfig;
import com.example.background.model.BackgroundIcon;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.editor.binding.BackgroundEditBinding;
import app.common.editor.binding.TextAndViewBinding;
import app.common.editor.view.tag.Orientation;
import app.common.ui.effects.AddBackgroundCallback;
import app.common.ui.effects.AddBackgroundClickListener;
import app.common.ui.effects.AddBackgroundCloseListener;
import app.common.ui.effects.AddBackgroundVisibilityListener;
import app.common.ui.effects.BrushHolder;
import app.common.ui.effects.DrawableGroup;
import app.common.ui.effects.LoadingDialog;
import app.common.ui.effects.MeasureBoundsRunnable;
import app.common.ui.effects.TabSelectListener;

/**
 * Background and canvas-ratio tool of the editor (layout layout_add_background). The photo sits in
 * a frame of the chosen ratio ({@link #config}{@code .ratio}) over a background from the shared
 * chooser (blur, custom image, white, colours, shades, background categories). Two tabs switch
 * between the background panel and the ratio panel. Confirm (AddBackgroundClickListener) renders
 * the frame, background and photo together and hands the bitmap to {@link #listener}.
 */
public class AddBackgroundLayout extends FrameLayout {

    public Context context;
    public BackgroundEditBinding binding;

    /** The chosen background and ratio; the background chooser's picks are copied into it. */
    public BackgroundConfig config = new BackgroundConfig();
    /** The same config object, under the names the background and confirm listeners read it. */
    public final BackgroundConfig backgroundConfig = config;
    public final BackgroundConfig cropRatio = config;
    /** Ratio entries of the ratio panel; label is "w:h" (or the launcher entry). */
    public ArrayList<BackgroundIcon> items = new ArrayList<>();
    /** Titles of the two tabs (background, ratio). */
    public List<String> tabs;

    /** Copy of the input image. */
    public Bitmap bitmap;
    /** Size the photo is drawn at in the image view before the frame is laid out. */
    public int imageWidth;
    public int imageHeight;

    /** The frame's views, as {@link BrushHolder} lays them out. */
    public Panel panel;
    /** The photo's view (iv_input_image). */
    public ImageView imageView;

    public BackgroundAddListener listener;
    /** The same listener, under the names the custom-pick and result listeners read it. */
    public BackgroundHost callbackHolder;
    public BackgroundAddListener backgroundEditor;
    /** Set when "custom" is picked; told when the picked image has been applied. */
    public CommonBackgroundLayout.BackgroundListener backgroundListener;
    public LoadingDialog loadingDialog;

    public AddBackgroundLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_add_background, this, true);
        panel = new Panel(binding.overGroup, binding.fillImage, binding.baseImage);
        imageView = binding.baseImage;

        binding.closeButton.setOnClickListener(new AddBackgroundCloseListener(this));
        binding.confirmButton.setOnClickListener(new AddBackgroundClickListener(this));

        // Ratio panel
        TypedArray ta = context.getResources().obtainTypedArray(R.array.array_puzzle_model_ratio_icon);
        String[] ratioTitles = context.getResources().getStringArray(R.array.array_puzzle_model_ratio_title);
        for (int i = 0; i < ratioTitles.length; i++) {
            items.add(new BackgroundIcon(ta.getResourceId(i, R.mipmap.ic_crop_free_normal), ratioTitles[i]));
        }
        ta.recycle();
        if (!items.isEmpty()) {
            config.ratio = items.get(0).label;
        }
        binding.ratioList.setData(items);
        binding.ratioList.setmSelectedLinstener(new DrawableGroup(this));

        // Background panel
        ta = context.getResources().obtainTypedArray(R.array.array_add_background_icon);
        String[] bgTitles = context.getResources().getStringArray(R.array.array_add_background_text);
        ArrayList<BackgroundIcon> bgItems = new ArrayList<>();
        for (int i = 0; i < bgTitles.length; i++) {
            bgItems.add(new BackgroundIcon(ta.getResourceId(i, R.mipmap.ic_background_blur), bgTitles[i]));
        }
        ta.recycle();
        binding.background.setBackgroundData(bgItems);
        binding.background.setSecondaryListListener(new AddBackgroundVisibilityListener(this));
        binding.background.setBackgroundSelectUpdateListener(new AddBackgroundCallback(this));

        // Tabs: background first
        tabs = Arrays.asList(context.getString(R.string.add_tab_background), context.getString(R.string.add_tab_ratio));
        binding.tagLayout.setAdapter(new TabAdapter(this, tabs, 0));
        binding.tagLayout.setOnCheckChangeListener(new TabSelectListener(this));
        binding.background.setVisibility(VISIBLE);
        binding.ratioList.setVisibility(GONE);
    }

    /**
     * Keeps a mutable ARGB_8888 copy; the caller's bitmap is left as it is. Once the image view
     * has drawn it, MeasureBoundsRunnable takes its size and lays out the frame.
     */
    public void setInputBitmap(Bitmap inputBitmap) {
        this.bitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
        binding.baseImage.setImageBitmap(this.bitmap);
        post(new MeasureBoundsRunnable(this));
    }

    public void setmAddBackgroundListener(BackgroundAddListener listener) {
        this.listener = listener;
        this.callbackHolder = listener;
        this.backgroundEditor = listener;
    }

    /** Lays out the frame for the current ratio and redraws the background (after layout). */
    public void updateBackground() {
        post(new BrushHolder(this));
    }

    /**
     * Draws the frame onto a canvas of the frame's proportions: the background over the whole
     * canvas, then the photo where the frame shows it, scaled with the canvas.
     */
    public void drawTo(Canvas canvas) {
        FillImageView fillView = panel.fillView;
        binding.fillImage.drawContent(canvas);
        if (bitmap == null || bitmap.isRecycled() || fillView.getWidth() == 0 || fillView.getHeight() == 0) {
            return;
        }
        float sx = (float) canvas.getWidth() / fillView.getWidth();
        float sy = (float) canvas.getHeight() / fillView.getHeight();
        RectF dst = new RectF(imageView.getLeft() - fillView.getLeft(), imageView.getTop() - fillView.getTop(),
                imageView.getRight() - fillView.getLeft(), imageView.getBottom() - fillView.getTop());
        dst.set(dst.left * sx, dst.top * sy, dst.right * sx, dst.bottom * sy);
        canvas.drawBitmap(bitmap, null, dst, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }

    /** The frame (content area), its background view and the photo's view. */
    public static class Panel {
        public final RelativeLayout frame;
        public final FillImageView fillView;
        public final ImageView imageView;

        public Panel(RelativeLayout frame, FillImageView fillView, ImageView imageView) {
            this.frame = frame;
            this.fillView = fillView;
            this.imageView = imageView;
        }
    }

    /** Tab strip of the two panels (tab titles as text). */
    public static class TabAdapter extends Orientation<String> {
        public final AddBackgroundLayout layout;

        public TabAdapter(AddBackgroundLayout layout, List<String> items, Integer... checkedPositions) {
            super(items, checkedPositions);
            this.layout = layout;
        }

        @Override
        public View getView(TagView parent, String item, int position) {
            TextAndViewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(layout.context), R.layout.item_text_background_tab, parent, false);
            itemBinding.titleText.setText(item);
            return itemBinding.getRoot();
        }
    }

    /** The editor's link kept for the custom-image pick (the editor casts it to its own type). */
    public interface OnAddBackgroundListener {
    }

    /** What hosts the tool (the editor): reached to start the custom-image pick. */
    public interface BackgroundHost {
    }

    /** Receives the tool's close and its rendered result (the editor casts it to its own type). */
    public interface BackgroundAddListener extends BackgroundHost {
    }
}
