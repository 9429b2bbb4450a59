/*
 * A FrameLayout for editing the background behind a cut-out image: it inflates its layout, builds
 * a list of background choices from resource arrays and renders the chosen background into the
 * fill view. Listener objects receive this layout and work through its public fields, above all
 * backgroundConfig, whose selectType decides what applyBackgroundMode draws. setInputBitmap
 * records the image size, derives a background bitmap and redraws. Blur mode needs it to have run
 * first, because only it sets inputBitmap.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

import app.common.editor.binding.MattingBinding;
import com.example.background.model.BackgroundConfig;
import com.example.background.model.BackgroundIcon;
import app.common.ui.effects.MattingBackgroundChangeListener;
import app.common.ui.effects.MattingStartListener;
import app.common.ui.effects.BackgroundSelectCallback;
import app.common.ui.effects.MattingStickerRunnable;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout.BackgroundListener;
import app.common.ui.effects.SecondaryListListener;
import app.common.ui.effects.LoadingDialog;
import imaging.core.blur.BackgroundHelper;
import imagekit.core.base.util.ImageUtils;

/**
 * @description 抠图背景编辑布局
 */
public class MattingBackgroundLayout extends FrameLayout {
    public Context context;
    public MattingBinding binding;

    public BackgroundListener backgroundSelector;
    public LoadingDialog backgroundStyle;
    public StickerView stickerView;
    /**
     * Set through setmAddBackgroundListener.
     */
    public BackgroundAddListener addBackgroundListener;

    public BackgroundConfig backgroundConfig = new BackgroundConfig();
    public Bitmap inputBitmap;
    /**
     * Taken from the bitmap passed to setInputBitmap, before the background copy is derived from
     * it.
     */
    public int imageWidth;
    public int imageHeight;

    public MattingBackgroundLayout(@NonNull Context context) {
        this(context, null);
    }

    public MattingBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MattingBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attaching to this layout makes the inflated views its children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_matting_background, this, true);

        binding.clickableImage.setOnClickListener(new MattingStartListener(this));
        binding.backgroundButton.setOnClickListener(new MattingBackgroundChangeListener(this));

        BackgroundHelper.init(context);
        // Starts in "none" mode, so the first applyBackgroundMode clears the fill view.
        backgroundConfig.selectType = "none";

        TypedArray array = context.getResources().obtainTypedArray(R.array.array_matting_background_icon);
        // Only the length of keys is used, so it sets how many icons are built. The texts array
        // must have at least that many entries, or the loop throws.
        int[] keys = context.getResources().getIntArray(R.array.array_matting_background_icon);
        String[] texts = context.getResources().getStringArray(R.array.array_matting_background_text);

        ArrayList<BackgroundIcon> backgroundIcons = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            // An entry that is not a resource falls back to the default "none" icon.
            backgroundIcons.add(new BackgroundIcon(array.getResourceId(i, R.mipmap.ic_default_none), texts[i]));
        }
        // The TypedArray must be recycled only after the loop has finished reading from it.
        array.recycle();

        // The initial selection is the "无" (none) entry, and no pattern is chosen.
        binding.layout.selectedKey = "无";
        binding.layout.patternId = "";
        binding.layout.setBackgroundData(backgroundIcons);
        binding.layout.setSecondaryListListener(new SecondaryListListener(this));
        binding.layout.setBackgroundSelectUpdateListener(new BackgroundSelectCallback(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setInputBitmap(Bitmap bitmap) {
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        inputBitmap = ImageUtils.createBackgroundBitmap(bitmap);
        applyBackgroundMode();
        // post queues the sticker setup on the UI thread after the current work. It gets the
        // original bitmap, not the derived background.
        post(new MattingStickerRunnable(this, bitmap));
    }

    public void setmAddBackgroundListener(BackgroundAddListener addBackgroundListener) {
        this.addBackgroundListener = addBackgroundListener;
    }

    /**
     * Any selectType not matched below leaves the fill view unchanged.
     */
    public final void applyBackgroundMode() {
        if ("blur".equals(backgroundConfig.selectType)) {
            binding.fillView.setBlurBackground(inputBitmap);
        } else if ("onlycolor".equals(backgroundConfig.selectType) || "shadecolor".equals(backgroundConfig.selectType)) {
            // Plain and gradient colours share one path and differ only in the colour and angle
            // stored in the config.
            binding.fillView.setGradient(backgroundConfig.color, backgroundConfig.angle);
        } else if ("fullImage".equals(backgroundConfig.selectType)) {
            // The file is decoded on every call. If decoding fails, the previous fill stays in
            // place.
            Bitmap bitmap = BitmapFactory.decodeFile(backgroundConfig.imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                binding.fillView.setFillBitmap(bitmap);
            }
        } else if ("none".equals(backgroundConfig.selectType)) {
            binding.fillView.setImageBitmap(null);
        }
    }

    /**
     * Has no methods, so it serves only as a type marker.
     */
    public interface MattingMarker {

    }

    public interface BackgroundAddListener {

        /** The result step's "change" button: back to editing the cut-out. */
        void change();
    }
}
