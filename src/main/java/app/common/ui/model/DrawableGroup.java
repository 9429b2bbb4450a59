package app.common.ui.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.filter.FilterTypes.FilterType;

/**
 * One adjustment in ColorMixingLayout's list: icon, title, the filter it drives, the progress kept
 * for it and whether it is the chosen one.
 */
public class DrawableGroup extends BackgroundItem {
    public int iconId;
    public String title;

    public static class DiffCallback extends DiffUtil.ItemCallback<DrawableGroup> {

        @Override
        public boolean areItemsTheSame(@NonNull DrawableGroup oldItem, @NonNull DrawableGroup newItem) {
            return oldItem.filterType == newItem.filterType && Objects.equals(oldItem.title, newItem.title);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DrawableGroup oldItem, @NonNull DrawableGroup newItem) {
            return areItemsTheSame(oldItem, newItem) && oldItem.iconId == newItem.iconId
                    && oldItem.progress == newItem.progress && oldItem.selected == newItem.selected;
        }
    }
}
