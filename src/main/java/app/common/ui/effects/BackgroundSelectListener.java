/*
 * Handles a tap in the background list by comparing the item's label with localized strings. Blur,
 * white and none are applied at once through dispatchSelected. Custom only sets the type and
 * passes a CommonBackgroundCloseListener to the update listener. Any other label opens the
 * secondary container with a color picker for colors and shades, or an image list for categories.
 * Only blur and white record selectedPosition.
 */
package app.common.ui.effects;

import android.graphics.Color;
import android.view.View;

import com.example.background.model.BackgroundIcon;
import com.example.background.model.ClickTracker;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class BackgroundSelectListener implements RectCommonRecyclerViewLayout.OnItemSelectedListener {
    public final CommonBackgroundLayout layout;

    public BackgroundSelectListener(CommonBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemSelected(int position) {
        String title = layout.backgroundItems.get(position).label;
        // Matching is by label text, so a label that equals none of these strings falls through to
        // the category branch.
        if (layout.context.getResources().getString(R.string.add_background_blur).equals(title)) {
            layout.selectedPosition = position;
            layout.defaultBackground.setSelectType("blur");
            layout.dispatchSelected(layout.defaultBackground);
        } else if (layout.context.getResources().getString(R.string.add_background_custom).equals(title)) {
            layout.defaultBackground.setSelectType("custom");
            // Custom dispatches nothing here; with no update listener the only effect is the
            // changed type.
            if (layout.backgroundSelectUpdateListener != null)
                layout.backgroundSelectUpdateListener.onBackgroundSelected(new CommonBackgroundCloseListener(layout));
        } else if (layout.context.getResources().getString(R.string.add_background_white).equals(title)) {
            layout.selectedPosition = position;
            // White is sent as the "onlycolor" type with a single-element color array.
            layout.defaultBackground.selectType = "onlycolor";
            layout.defaultBackground.color = new int[]{Color.WHITE};
            layout.dispatchSelected(layout.defaultBackground);
        } else if (layout.context.getResources().getString(R.string.matting_background_none).equals(title)) {
            layout.defaultBackground.selectType = "none";
            layout.dispatchSelected(layout.defaultBackground);
        } else {
            // Every branch below shows the container and titles it with the tapped label.
            layout.binding.titleView.setText(title);
            layout.binding.container.setVisibility(View.VISIBLE);
            if (layout.context.getResources().getString(R.string.add_background_colors).equals(title)
                    || layout.context.getResources().getString(R.string.add_background_shade).equals(title)) {
                layout.binding.colorSelectView.setVisibility(View.VISIBLE);
                int[] colors = layout.defaultBackground.color;
                if (layout.context.getResources().getString(R.string.add_background_colors).equals(title)) {
                    // Plain colors are matched with angle 0, while shades use the background's
                    // angle.
                    layout.addBackgroundItem(layout.fullImageItems, "onlycolor", colors, 0);
                } else if (layout.context.getResources().getString(R.string.add_background_shade).equals(title)) {
                    // Shades pass the background's stored angle, where plain colors pass 0.
                    layout.addBackgroundItem(layout.shadeItems, "shadecolor", colors, layout.defaultBackground.angle);
                }
            } else {
                // Category items go in the bottom list, and the current imagePath is the key used
                // to mark the selected icon.
                layout.binding.bottomList.setVisibility(View.VISIBLE);
                String key = layout.defaultBackground.imagePath;
                layout.categoryMap = new HashMap<>();
                if (layout.categoryMap.containsKey(title)) {
                    layout.binding.bottomList.setData(layout.categoryMap.get(title));
                    layout.binding.bottomList.setSelectedPosition(layout.categoryMap.get(title).indexOf(new BackgroundIcon(key, "")));
                } else {
                    // The icons are built from the group's urls with an empty second field and
                    // cached under the title. indexOf gives -1 when the current image is not in
                    // the group. If no group is found, the bottom list keeps its previous data.
                    ClickTracker group = layout.findBackgroundByKey(title);
                    if (group != null) {
                        ArrayList<BackgroundIcon> icons = new ArrayList<>();
                        for (String k : group.urls) {
                            icons.add(new BackgroundIcon(k, ""));
                        }
                        layout.categoryMap.put(title, icons);
                        layout.binding.bottomList.setData(icons);
                        layout.binding.bottomList.setSelectedPosition(layout.categoryMap.get(title).indexOf(new BackgroundIcon(key, "")));
                    }
                }
                // The tag records which category the bottom list currently shows.
                layout.binding.bottomList.setTag(title);
            }
            // onShow fires for both color and image panels, even when no category group was found.
            if (layout.secondaryListListener != null) {
                layout.secondaryListListener.onShow();
            }
        }
    }
}
