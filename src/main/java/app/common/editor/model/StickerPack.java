package app.common.editor.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One sticker pack found by StickerManager under files/sticker: the pack's icon file and the
 * image files of its directory.
 */
public class StickerPack {
    public String path;
    public ArrayList<String> paths;

    /**
     * Packs are the same item when they have the same icon file.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback<StickerPack> {

        @Override
        public boolean areItemsTheSame(@NonNull StickerPack oldItem, @NonNull StickerPack newItem) {
            return Objects.equals(oldItem.path, newItem.path);
        }

        @Override
        public boolean areContentsTheSame(@NonNull StickerPack oldItem, @NonNull StickerPack newItem) {
            return Objects.equals(oldItem.path, newItem.path) && Objects.equals(oldItem.paths, newItem.paths);
        }
    }
}
