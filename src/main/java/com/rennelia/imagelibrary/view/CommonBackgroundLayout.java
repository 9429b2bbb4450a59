/*
 * Builds a background picker panel: it inflates a data-bound layout into itself, loads the shade
 * and plain-color lists, and hands the buttons and lists to listener objects that receive this
 * view. setBackgroundData copies the caller's icons into the top list. It then either merges the
 * trackers held by the shared CardItemBindingBase.BoundsRectDrawable.INSTANCE through
 * refreshBackgroundList, or adds an AddImageBinding to that instance's items. Choices leave the
 * view as BackgroundConfig objects passed to BackgroundSelectUpdateListener, and defaultBackground
 * is filled during the refresh from selectedKey and patternId.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.editor.CardItemBindingBase;
import app.common.editor.binding.ColorSelectBaseBinding;
import app.common.ui.effects.AddImageBinding;
import app.common.ui.effects.BackgroundItemClickListener;
import app.common.ui.effects.BackgroundSelectListener;
import app.common.ui.effects.CommonBackgroundClickListener;
import app.common.ui.effects.EditTypes;
import app.common.ui.effects.BackgroundImageSelectListener;
import com.example.background.model.BackgroundConfig;
import com.example.background.model.BackgroundIcon;
import com.example.background.model.ClickTracker;
import com.example.background.model.ColorItem;
import imaging.core.blur.BackgroundHelper;

public class CommonBackgroundLayout extends FrameLayout {

    public ColorSelectBaseBinding binding;
    public Context context;
    public ArrayList<ClickTracker> backgrounds;
    public ArrayList<ColorItem> shadeItems;
    public ArrayList<ColorItem> fullImageItems;
    public ArrayList<BackgroundIcon> backgroundItems;
    /**
     * Index in the top list of the entry restored by refreshBackgroundList; it is left unchanged
     * when nothing matches.
     */
    public int selectedPosition;
    public BackgroundSelectUpdateListener backgroundSelectUpdateListener;

    public BackgroundSelectUpdateListener getBackgroundSelectUpdateListener() {
        return backgroundSelectUpdateListener;
    }

    public HashMap<String, ArrayList<BackgroundIcon>> categoryMap;
    public SecondaryListListener secondaryListListener;
    public BackgroundConfig defaultBackground = new BackgroundConfig();
    /**
     * Compared with both icon labels and tracker ids in refreshBackgroundList to pick the entry to
     * restore.
     */
    public String selectedKey = "\u6750\u8d28";
    /**
     * Used two ways in refreshBackgroundList: parsed as an index into shadeItems, or matched as a
     * substring of tracker urls.
     */
    public String patternId = "pattern_h1_02";

    public CommonBackgroundLayout(@NonNull Context context) {
        this(context, null);
    }

    public SecondaryListListener getSecondaryListListener() {
        return secondaryListListener;
    }

    public CommonBackgroundLayout(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonBackgroundLayout(@NonNull Context context,
                                  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attached to this FrameLayout as its child; every later method reaches the inner views
        // through these binding fields.
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_background,
                        this, true);
        BackgroundHelper.init(this.context);
        // Loaded once per view, so refreshBackgroundList can index shadeItems directly by a
        // numeric patternId.
        shadeItems = ColorItem.loadShade(this.context);
        fullImageItems = ColorItem.loadColorOnly(this.context);
        binding.backButton.setOnClickListener(new EditTypes(this));

        binding.confirmButton.setOnClickListener(new CommonBackgroundClickListener(this));

        binding.colorSelectView.setmSelectedLinstener(new BackgroundItemClickListener(this));
        binding.bottomList.setmSelectedLinstener(new BackgroundImageSelectListener(this));

        if (TextUtils.isEmpty(patternId) || TextUtils.isEmpty(selectedKey)) {
            defaultBackground.selectType = "blur";
        }
    }

    /**
     * 导入backgrounds数据
     */
    public void setBackgroundData(ArrayList<BackgroundIcon> data) {
        if (data == null) {
            return;
        }
        // Copies into a new list, so the trackers refreshBackgroundList appends do not change the
        // caller's list.
        backgroundItems = new ArrayList<>();
        backgroundItems.addAll(data);
        binding.topList.setData(backgroundItems);
        this.backgrounds = CardItemBindingBase.BoundsRectDrawable.INSTANCE.clickTrackers;
        // The refresh loops over backgrounds without a null check, so it only runs once at least
        // one tracker is present.
        if (this.backgrounds != null && !this.backgrounds.isEmpty()) {
            refreshBackgroundList();
        } else {
            AddImageBinding addImageBinding = new AddImageBinding(this);
            CardItemBindingBase.BoundsRectDrawable.INSTANCE.items.add(addImageBinding);
        }
        binding.topList.setmSelectedLinstener(new BackgroundSelectListener(this));

    }

    /**
     * 设置监听, 并立即回调当前默认背景.
     */
    public void setBackgroundSelectUpdateListener(BackgroundSelectUpdateListener listener) {
        backgroundSelectUpdateListener = listener;
        // dispatchSelected drops events while no listener is set, so this call delivers a default
        // that a refresh restored before the listener was attached.
        dispatchSelected(defaultBackground);
    }

    public void setSecondaryListListener(SecondaryListListener listener) {
        this.secondaryListListener = listener;
    }

    public interface BackgroundListener {
        void onApply();

        void onClose();
    }

    public interface BackgroundSelectUpdateListener {
        void onBackgroundSelected(Object config);
    }

    public interface SecondaryListListener {
        void onShow();

        void onHide();
    }

    public final void dispatchSelected(BackgroundConfig config) {
        BackgroundSelectUpdateListener listener = backgroundSelectUpdateListener;
        if (listener != null && config != null) {
            listener.onBackgroundSelected(config);
        }
    }

    /**
     * Shows listItems and selects the entry matching the given colors and angle, using ColorItem's
     * equals. With no match indexOf gives -1, and that value is passed to setSelectedPosition
     * unchanged. The type tag is stored on the view for later reads.
     */
    public final void addBackgroundItem(ArrayList<ColorItem> listItems, String type, int[] color, int angle) {
        ColorItem item = new ColorItem();
        item.arrayColors = color;
        item.angle = angle;
        binding.colorSelectView.setData(listItems);
        int index = listItems.indexOf(item);
        binding.colorSelectView.setSelectedPosition(index);
        binding.colorSelectView.setTag(type);
    }

    /**
     * Builds a fresh config instead of editing defaultBackground, so the restored default stays as
     * it was.
     */
    public final void notifyCustomItem(ColorItem item, String tag) {
        if (backgroundSelectUpdateListener != null && item != null) {
            BackgroundConfig config = new BackgroundConfig();
            config.color = item.arrayColors;
            config.angle = item.angle;
            config.selectType = tag;
            backgroundSelectUpdateListener.onBackgroundSelected(config);
        }
    }

    public final void resetBackgroundList() {
        // Clears the color data as well as hiding the panels, so a later addBackgroundItem starts
        // from a new list.
        binding.colorSelectView.setData(new ArrayList<>());
        binding.container.setVisibility(View.GONE);
        binding.colorSelectView.setVisibility(View.GONE);
        binding.bottomList.setVisibility(View.GONE);
        if (secondaryListListener != null) {
            secondaryListListener.onHide();
        }
    }


    /**
     * 恢复默认选中的背景, 并追加已加载的背景分类.
     */
    public final void refreshBackgroundList() {
        // Stays -1 until some entry matches selectedKey; the label branches also write
        // defaultBackground and dispatch it at once.
        int restorePosition = -1;
        for (int index = 0; index < backgroundItems.size(); index++) {
            BackgroundIcon item = backgroundItems.get(index);
            if (!TextUtils.isEmpty(selectedKey) && selectedKey.equals(item.label)) {
                if (context.getResources().getString(R.string.add_background_white).equals(item.label)) {
                    defaultBackground.selectType = "onlycolor";
                    defaultBackground.color = new int[]{Color.WHITE};
                    dispatchSelected(defaultBackground);
                } else if (context.getResources().getString(R.string.matting_background_none).equals(item.label)) {
                    defaultBackground.selectType = "none";
                    dispatchSelected(defaultBackground);
                } else if (context.getResources().getString(R.string.add_background_shade).equals(item.label)) {
                    // A non-numeric patternId skips the shade branch, but the entry's position is
                    // still recorded below. For example, a patternId of "3" with ten shade items
                    // selects shadeItems.get(3) and dispatches it as "shadecolor".
                    boolean isNumber = true;
                    try {
                        Integer.parseInt(patternId);
                    } catch (NumberFormatException ex) {
                        isNumber = false;
                    }
                    if (isNumber) {
                        int id = Integer.parseInt(patternId);
                        if (shadeItems.size() > id) {
                            ColorItem colorItem = shadeItems.get(id);
                            defaultBackground.selectType = "shadecolor";
                            defaultBackground.color = colorItem.arrayColors;
                            defaultBackground.angle = colorItem.angle;
                            dispatchSelected(defaultBackground);
                        }
                    }
                }
                // The loop does not break, so if several labels match selectedKey, the last one's
                // index wins.
                restorePosition = index;
            }
        }
        // Trackers are appended after the icons, so their positions follow them. With four icons,
        // a match on the first tracker gives restorePosition 4.
        for (ClickTracker trackers : backgrounds) {
            BackgroundIcon item = new BackgroundIcon(trackers.name, trackers.id);
            backgroundItems.add(item);
            // Only checked when no icon matched, so an icon label takes priority over a tracker
            // id.
            if (!TextUtils.isEmpty(selectedKey) && !TextUtils.isEmpty(patternId) && restorePosition == -1 && selectedKey.equals(trackers.id)) {
                restorePosition = backgroundItems.size() - 1;
                // The first url containing patternId becomes the full-image default; if none
                // contains it, the position is still restored but nothing is dispatched.
                for (String path : trackers.urls) {
                    if (path.contains(patternId)) {
                        defaultBackground.selectType = "fullImage";
                        defaultBackground.imagePath = path;
                        dispatchSelected(defaultBackground);
                        break;
                    }
                }
            }
        }
        // The top list is set again because the trackers appended above are not in the data given
        // earlier by setBackgroundData.
        binding.topList.setData(backgroundItems);
        if (restorePosition != -1) {
            selectedPosition = restorePosition;
            binding.topList.setSelectedPosition(restorePosition);
        }

    }

    /**
     * Linear search of the trackers by id; it returns null for an empty key or when no id matches.
     */
    public final ClickTracker findBackgroundByKey(String key) {
        for (ClickTracker trackers : backgrounds) {
            if (!TextUtils.isEmpty(key) && key.equals(trackers.id)) {
                return trackers;
            }
        }
        return null;
    }
}
