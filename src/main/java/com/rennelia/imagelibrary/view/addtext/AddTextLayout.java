/*
 * Hosts the add-text editor's tab bar and three child panels (text, color and font) inflated from
 * layout_add_text. Setting the listener or the bean forwards the value to each child panel. The
 * constructor reads the tab icon ids from a resource array and gives them to a TitleTabAdapter.
 * Tab check changes go to a LayoutSelectListener that holds this layout. updateTabState recolors
 * the tab bar, selects a tab through the binding and, for positions 4 and 0, calls the matching
 * listener callback.
 */
package com.rennelia.imagelibrary.view.addtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;
import java.util.List;

import app.common.editor.binding.ImageBindingBase;
import com.example.background.model.AddTextBean;
import app.addtext.LayoutSelectListener;
import app.addtext.TitleTabAdapter;

public class AddTextLayout extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * May be null; updateTabState checks it before calling any callback.
     */
    public  AddTextListener listener;
    public AddTextBean mAddTextBean;

    public AddTextListener getAddTextLinstener() {
        return listener;
    }

    public AddTextBean getmAddTextBean() {
        return mAddTextBean;
    }

    public AddTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public void setAddTextLinstener(AddTextListener addTextLinstener) {
        this.listener = addTextLinstener;

        // Passes one listener to all three child panels, so they all report to the same callback.
        if(binding != null){
            binding.fontLayout.setAddTextLinstener(addTextLinstener);
            binding.colorLayout.setAddTextLinstener(addTextLinstener);
            binding.textLayout.setAddTextLinstener(addTextLinstener);
        }

    }

    /**
     * The color panel's setter also resets its swatch selection, opacity progress and shadow
     * toggle from this bean.
     */
    public void setmAddTextBean(AddTextBean addTextBean) {
        this.mAddTextBean = addTextBean;

        if(binding != null) {
            binding.textLayout.setmAddTextBean(addTextBean);
            binding.colorLayout.setmAddTextBean(addTextBean);
            binding.fontLayout.setmAddTextBean(addTextBean);
        }

    }


    public ImageBindingBase binding;
    public Context context;

    public AddTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding =  DataBindingUtil.inflate(inflater, R.layout.layout_add_text, this, true);

        // The same array is read twice: as a TypedArray for the icon ids and as an int array only
        // for its length. Any entry that is not a resource falls back to ic_add_text_title_edit.
        TypedArray titleIcons = context.getResources().obtainTypedArray(R.array.array_add_text_title_tab);
        int[] indexs = context.getResources().getIntArray(R.array.array_add_text_title_tab);
        for (int i = 0; i < indexs.length; i++) {
            tabIconIds.add(titleIcons.getResourceId(i, R.mipmap.ic_add_text_title_edit));
        }
        // Recycling must come after the loop, because the TypedArray cannot be read once it is
        // recycled.
        titleIcons.recycle();

        TitleTabAdapter adapter = new TitleTabAdapter(this,tabIconIds);
        binding.tabView.setAdapter(adapter);
        binding.tabView.setOnCheckChangeListener(new LayoutSelectListener(this));

    }

    /**
     * Unchecks only the first checked position. updateTabState(false, -1) then sets the pink
     * background, and -1 triggers no callback. An empty checked list changes nothing.
     */
    public void clearSelection(){
        List<Integer> checkedPositionList = binding.tabView.getCheckedPositionList();
        if(checkedPositionList.size() > 0){
            binding.tabView.setUnChecked(checkedPositionList.get(0));
            updateTabState(false,-1);
        }
    }

    /**
     * A field initializer, so it is already created when the constructor body fills it, even
     * though it is declared below the constructor.
     */
    public ArrayList<Integer> tabIconIds = new ArrayList<>();

    /**
     * The background is set even when listener is null. For example, position 4 calls
     * onSelectionCleared, 0 calls onDefaultSelected, and 1 or -1 only recolor the bar and select
     * the tab.
     */
    public final void updateTabState(boolean isEnable, int selectedPosition){
         if (isEnable) {
             binding.tabView.setBackgroundColor(context.getResources().getColor(R.color.color_black));
         } else {
             binding.tabView.setBackgroundColor(context.getResources().getColor(R.color.color_FFFF3E5E));
         }

         binding.selectTab(selectedPosition);
         if(listener != null){
             if(selectedPosition == 4){
                 listener.onSelectionCleared();
             }else if(selectedPosition == 0){
                 listener.onDefaultSelected();
             }

         }
    }


    /**
     * Within this file, only onDefaultSelected and onSelectionCleared are invoked, both from
     * updateTabState.
     */
    public interface AddTextListener{
        void onCheckedPositionsChanged(int[] positions);
        void onCheckStateChanged(int[] stateArray, int enabledTabCount);
        void onDefaultSelected();
        void onSelectionCleared();

        void onEnabledChanged(boolean isEnabled);

        void onFontSizeChanged(int fontSize);
        void onTextChanged(String text);

        void onColorSelected(int color);
    }



}
