package app.editor.filter.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.filter.FilterTypes;

import java.util.Objects;

/**
 * One row of the filter list: the filter group model with its title and filter type, whether the
 * row is selected, and the path of its rendered thumbnail (empty until the thumbnail is written).
 */
public class DrawableGroup extends com.example.background.model.DrawableGroup {

    public boolean selected;

    public String path;

    public DrawableGroup() {
    }

    /**
     * The title also serves as the row's key.
     */
    public DrawableGroup(String title, FilterTypes.FilterType filterType) {
        super(title, filterType);
        this.title = title;
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<DrawableGroup> {

        @Override
        public boolean areItemsTheSame(@NonNull DrawableGroup oldItem, @NonNull DrawableGroup newItem) {
            return Objects.equals(oldItem.key, newItem.key);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DrawableGroup oldItem, @NonNull DrawableGroup newItem) {
            return oldItem.selected == newItem.selected && Objects.equals(oldItem.path, newItem.path);
        }
    }
}
