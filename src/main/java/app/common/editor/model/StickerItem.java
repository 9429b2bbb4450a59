package app.common.editor.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * One brush of the doodle or mosaic pack that StickerLoader reads from the app's files: its cover
 * image file and, for an animated brush, its sorted frame files. The brush list marks the chosen
 * brush as selected.
 */
public class StickerItem {
    public String path;
    public List<String> files;
    public boolean selected;

    /**
     * Brushes are the same item when they have the same cover file; a change of selection
     * redraws the row.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback<StickerItem> {

        @Override
        public boolean areItemsTheSame(@NonNull StickerItem oldItem, @NonNull StickerItem newItem) {
            return Objects.equals(oldItem.path, newItem.path);
        }

        @Override
        public boolean areContentsTheSame(@NonNull StickerItem oldItem, @NonNull StickerItem newItem) {
            return Objects.equals(oldItem.path, newItem.path) && oldItem.selected == newItem.selected;
        }
    }
}
