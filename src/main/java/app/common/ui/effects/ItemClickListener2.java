package app.common.ui.effects;

import android.view.View;

import app.common.ui.filter.AdjustFilter;
import app.common.ui.model.BackgroundItem;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

final public class ItemClickListener2 implements View.OnClickListener {
    public final ColorMixingLayout.MixingAdapter adapter;
    public final BackgroundItem item;
    public final int position;

    public ItemClickListener2(ColorMixingLayout.MixingAdapter adapter, BackgroundItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    final public void onClick(View v) {
        // Clicking the item that is already selected changes nothing.
        if (!item.selected) {
            ColorMixingLayout layout = adapter.this$0;
            // This is recorded even when the list is empty and no row gets marked.
            layout.selectedItem = item;
            if (!layout.items.isEmpty()) {
                // Clear the previous selection before marking the clicked item
                for (int i = 0; i < layout.items.size(); i++) {
                    BackgroundItem other = layout.items.get(i);
                    if (other.selected) {
                        other.selected = false;
                        layout.mixingAdapter.notifyItemChanged(i);
                        // Only the first selected item is cleared, which relies on at most one
                        // being selected.
                        break;
                    }
                }
                // position indexes layout.items, so a position past the end throws.
                BackgroundItem clicked = layout.items.get(position);
                if (clicked != null) {
                    clicked.selected = true;
                }
                // The clicked row is refreshed even if its list entry was null.
                layout.mixingAdapter.notifyItemChanged(position);
            }
            AdjustFilter.Config config = adapter.this$0.adjustConfig;
            config.type = item.type;
            adapter.this$0.seekBar.setVisibility(View.VISIBLE);
            AdjustFilter.Type type = item.type;
            if (type != AdjustFilter.Type.HUE && type != AdjustFilter.Type.VIGNETTE) {
                // Adjustments other than hue and vignette are centred on zero
                ProgressSeekBar.ConfigBuilder configBuilder = adapter.this$0.seekBar.getConfigBuilder();
                configBuilder.min = -50.0F;
                // Progress starts at the minimum, for example -50 on the -50..50 range.
                configBuilder.progress = -50.0F;
                configBuilder.max = 50.0F;
                configBuilder.build();
            } else {
                ProgressSeekBar.ConfigBuilder configBuilder = adapter.this$0.seekBar.getConfigBuilder();
                configBuilder.min = 0.0F;
                configBuilder.progress = 0.0F;
                configBuilder.max = 100.0F;
                configBuilder.build();
            }
            // This is set after build, so the item's saved value replaces the default progress.
            adapter.this$0.seekBar.setProgress(item.progress);
        }
    }
}
