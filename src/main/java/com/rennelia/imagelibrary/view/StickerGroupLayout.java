/*
 * Keeps a group of sticker views mapped to their AddTextBean text data, plus a separate sticker
 * list, inside a RelativeLayout. Selection is shown through each sticker's help box:
 * hideOtherHelpBoxes switches off every box except one, and clearAll switches them all off and
 * empties the list. Text is added by posting an AddStickerRunnable onto this view's message queue
 * instead of building the sticker in place.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.ui.effects.AddStickerRunnable;
import com.example.background.model.AddTextBean;

public class StickerGroupLayout extends RelativeLayout {
    public static final String TAG = StickerGroupLayout.class.getSimpleName();
    public Context context;
    public StickerView.OnStickerOperateListener operateListener;
    /**
     * LinkedHashMap keeps insertion order, so the first key is the earliest sticker put in;
     * getAllStickerView hands out this same map, not a copy, so changes made through it change the
     * layout's state.
     */
    public LinkedHashMap<StickerView, AddTextBean> stickerViews = new LinkedHashMap<>();
    public OnNoneSelectedListener selectedNoneListener;

    /**
     * Kept apart from stickerViews: clearAll empties only this list and leaves the map's entries
     * in place.
     */
    public ArrayList<StickerView> stickerList = new ArrayList<>();

    public StickerGroupLayout(@NonNull Context context) {
        this(context, null);
    }

    public StickerGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    /**
     * The loop returns on its first pass, giving the earliest inserted key, or null when the map
     * is empty.
     */
    private StickerView getFristStickerView() {
        for (Map.Entry<StickerView, AddTextBean> entry : stickerViews.entrySet()) {
            return entry.getKey();
        }
        return null;
    }

    public static StickerView firstStickerViewOf(StickerGroupLayout layout) {
        return layout.getFristStickerView();
    }

    public LinkedHashMap<StickerView, AddTextBean> getAllStickerView() {
        return stickerViews;
    }

    public OnNoneSelectedListener getmSelectedNoneListener() {
        return selectedNoneListener;
    }

    public void setOnStickerOperateListener(StickerView.OnStickerOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setmSelectedNoneListener(OnNoneSelectedListener selectedNoneListener) {
        this.selectedNoneListener = selectedNoneListener;
    }


    public void showMessage(String text) {
        // post queues the runnable for the UI thread, so the sticker appears after this call
        // returns rather than inside it.
        post(new AddStickerRunnable(this, text));
    }

    public AddTextBean getStickerInfo(StickerView view) {
        // Returns null both for a view that was never put in the map and for one mapped to a null
        // bean.
        return stickerViews == null ? null : stickerViews.get(view);
    }

    public interface OnNoneSelectedListener {
        void onNoneSelected();
    }

    /**
     * 隐藏其它所有贴纸的边框
     */
    public final void hideOtherHelpBoxes(StickerView except) {
        for (Map.Entry<StickerView, AddTextBean> entry : stickerViews.entrySet()) {
            StickerView stickerView = entry.getKey();
            if (!stickerView.equals(except)) {
                // Only boxes currently shown are switched off, so setShowHelpBox is not called for
                // boxes already hidden.
                if (stickerView.showHelpBox) {
                    stickerView.setShowHelpBox(false);
                }
            }
        }
    }

    /**
     * 隐藏所有贴纸的边框并清空列表
     */
    public void clearAll() {
        // By the equals contract nothing equals null, so passing null hides the help box of every
        // sticker in the map.
        hideOtherHelpBoxes(null);
        stickerList.clear();
    }

}
