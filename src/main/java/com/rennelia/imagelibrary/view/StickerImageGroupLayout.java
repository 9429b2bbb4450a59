/*
 * Manages image stickers in a RelativeLayout, tracking them in two lists, stickerViews and
 * pendingStickers, which removeSticker cleans together. Adding never touches the lists here:
 * addSticker and addStickerInternal post an AddStickerTask that carries the bitmap and its
 * placement values. The stroke widths, box colour, auto-top and pointer flags and the listeners
 * are public and never read inside this class; the setters only store them for code that holds the
 * layout.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.common.ui.effects.AddStickerTask;

public class StickerImageGroupLayout extends RelativeLayout {
    public static final String TAG = StickerImageGroupLayout.class.getSimpleName();

    public Context context;

    public OnAddStickerListener addStickerListener;
    public StickerView.OnStickerOperateListener operateListener;

    /**
     * Kept in insertion order, so getFristStickerView returns index 0 or null when empty;
     * getAllStickerView returns this live list.
     */
    public ArrayList<StickerView> stickerViews = new ArrayList<>();
    public ArrayList<StickerView> pendingStickers = new ArrayList<>();
    public boolean autoTop;
    /**
     * Defaults are a 10 box stroke and a white selected box; defaultImageStroke starts at 0 and
     * both flags at false until their setters run.
     */
    public float boxStrokeWidth = 10f;
    public int selectedBoxColor = Color.WHITE;
    public float defaultImageStroke;
    public boolean stickerPointerEnabled;

    /**
     * Typed as the empty Selectable marker even though its getter and setter call it a listener;
     * nothing here calls through it.
     */
    public Selectable selectedNoneTag;

    public StickerImageGroupLayout(@NonNull Context context) {
        this(context, null);
    }

    public StickerImageGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerImageGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    private StickerView getFristStickerView() {
        for (StickerView stickerView : stickerViews) {
            return stickerView;
        }
        return null;
    }

    public static StickerView firstStickerViewOf(StickerImageGroupLayout layout) {
        return layout.getFristStickerView();
    }

    public ArrayList<StickerView> getAllStickerView() {
        return stickerViews;
    }

    public Selectable getmSelectedNoneListener() {
        return selectedNoneTag;
    }

    public void setDefaultImageStroke(float strokeWidth) {
        this.defaultImageStroke = strokeWidth;
    }

    public void setIsAutoTop(boolean autoTop) {
        this.autoTop = autoTop;
    }

    public void setOnStickerOperateListener(StickerView.OnStickerOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setmOnAddStickerListener(OnAddStickerListener addStickerListener) {
        this.addStickerListener = addStickerListener;
    }

    public void setmSelectedBoxColor(int color) {
        this.selectedBoxColor = color;
    }

    public void setmSelectedNoneListener(Selectable selectedNoneListener) {
        this.selectedNoneTag = selectedNoneListener;
    }

    public void setmStickerPointerIsEnable(boolean enable) {
        this.stickerPointerEnabled = enable;
    }

    /**
     * Has no methods, so it only marks objects whose type implements it.
     */
    public interface Selectable {

    }

    public interface OnAddStickerListener {
        void onStickerAdded(StickerView stickerView);
    }

    public void addSticker(Bitmap bitmap) {
        // A plain add uses rotate 0, position 0,0, type 1, scale 0 and an empty title id.
        addStickerInternal(bitmap, 0, 0, 0, 1, 0, "");
    }

    public void removeSticker(StickerView stickerView) {
        try {
            // The contains checks let the call repeat, or take a view it never held, with no
            // effect; removeView runs only for a view found in stickerViews.
            if (stickerViews.contains(stickerView)) {
                stickerViews.remove(stickerView);
                this.removeView(stickerView);
            }
            if (pendingStickers.contains(stickerView)) {
                pendingStickers.remove(stickerView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 隐藏其它所有贴纸的边框
     */
    public final void hideOtherHelpBoxes(StickerView except) {
        for (StickerView stickerView : stickerViews) {
            if (!stickerView.equals(except)) {
                // Boxes already hidden are left alone, and passing null hides all of them, since
                // nothing equals null.
                if (stickerView.showHelpBox) {
                    stickerView.setShowHelpBox(false);
                }
            }
        }
    }

    /**
     * 添加贴纸
     */
    public void addStickerInternal(Bitmap bitmap, float rotate, float x, float y, int type, float scale, String titleBtmId) {
        // The task takes scale and titleBtmId before type, an order unlike this method's
        // parameters, so keep both lists aligned if either changes; post defers the work to the UI
        // thread.
        post(new AddStickerTask(this, bitmap, rotate, x, y, scale, titleBtmId, type));
    }
}
