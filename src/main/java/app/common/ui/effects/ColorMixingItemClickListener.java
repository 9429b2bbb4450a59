/*
 * Handles a click on one colour-mixing entry. It makes that BackgroundItem the selected one and
 * refreshes the rows it changed. It then points the filter adjuster at the item's type and shows
 * the seek bar with a range picked by that type and the item's saved progress.
 */
package app.common.ui.effects;

import android.view.View;

import app.common.ui.effects.bubble.Orientation;
import app.filter.FilterTypes;
import app.common.ui.model.BackgroundItem;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

final public class ColorMixingItemClickListener implements View.OnClickListener {
    public final ColorMixingLayout.MixingAdapter adapter;
    public final BackgroundItem item;
    public final int position;

    public ColorMixingItemClickListener(ColorMixingLayout.MixingAdapter adapter, BackgroundItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    final public void onClick(View v) {
        // An entry that is already selected ignores the click, so repeat taps cause no row refresh
        // and no seek bar reset.
        if (!item.selected) {
            ColorMixingLayout layout = adapter.layout;
            layout.selectedItem = item;
            // When the list is empty, only selectedItem changes; the filter and seek bar below are
            // still updated.
            if (!layout.items.isEmpty()) {
                // Clear the previous selection before marking the clicked item
                for (int i = 0; i < layout.items.size(); i++) {
                    BackgroundItem other = layout.items.get(i);
                    if (other.selected) {
                        other.selected = false;
                        layout.adapter.notifyItemChanged(i);
                        // Stops at the first selected entry, so at most one earlier row is cleared
                        // and refreshed.
                        break;
                    }
                }
                BackgroundItem clicked = layout.items.get(position);
                if (clicked != null) {
                    clicked.selected = true;
                }
                layout.adapter.notifyItemChanged(position);
            }
            FilterTypes.FilterAdjuster config = adapter.layout.filterAdjuster;
            config.type = item.filterType;
            adapter.layout.seekBar.setVisibility(View.VISIBLE);
            FilterTypes.FilterType type = item.filterType;
            if (type != FilterTypes.FilterType.HUE && type != FilterTypes.FilterType.VIGNETTE) {
                // Adjustments other than hue and vignette are centred on zero
                Orientation configBuilder = adapter.layout.seekBar.getConfigBuilder();
                // In both branches floatValue1 and floatValue3 get the same value and floatValue2
                // gets the other end, for example -50, -50 and 50 here.
                configBuilder.floatValue1 = -50.0F;
                configBuilder.floatValue3 = -50.0F;
                configBuilder.floatValue2 = 50.0F;
                configBuilder.applyToBar();
            } else {
                Orientation configBuilder = adapter.layout.seekBar.getConfigBuilder();
                configBuilder.floatValue1 = 0.0F;
                configBuilder.floatValue3 = 0.0F;
                configBuilder.floatValue2 = 100.0F;
                configBuilder.applyToBar();
            }
            // Progress is set after applyToBar, so the item's value is applied against the range
            // just chosen for its type.
            adapter.layout.seekBar.setProgress(item.progress);
        }
    }
}
