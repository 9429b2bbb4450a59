/*
 * Models a list entry keyed by a string itemId with an int title, plus a DiffUtil item callback
 * for diffing such entries.
 */
package app.ui.list.item.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class Orientation {

    public static class ClickHandler extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            Orientation oldBean = (Orientation) oldItem;
            Orientation newBean = (Orientation) newItem;
            // Entries are matched by itemId, so the old entry's itemId must be non-null.
            return oldBean.itemId.equals(newBean.itemId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Orientation does not override equals, so this compares identity.
            return Objects.equals((Orientation) oldItem, (Orientation) newItem);
        }
    }

    public String itemId;
    public int title;
}
