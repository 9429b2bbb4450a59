package app.common.ui.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * One mirror mode in MirrorLayout's option row: its icon, its title and whether it is the chosen
 * mode.
 */
public class BoundsRectDrawable {
    public int iconRes;
    public String title;
    public boolean selected;

    public static class DiffCallback extends DiffUtil.ItemCallback<BoundsRectDrawable> {

        @Override
        public boolean areItemsTheSame(@NonNull BoundsRectDrawable oldItem, @NonNull BoundsRectDrawable newItem) {
            return oldItem.iconRes == newItem.iconRes && Objects.equals(oldItem.title, newItem.title);
        }

        @Override
        public boolean areContentsTheSame(@NonNull BoundsRectDrawable oldItem, @NonNull BoundsRectDrawable newItem) {
            return areItemsTheSame(oldItem, newItem) && oldItem.selected == newItem.selected;
        }
    }
}
