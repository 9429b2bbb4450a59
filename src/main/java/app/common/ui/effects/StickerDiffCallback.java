/*
 * Tells DiffUtil how to match sticker grid entries: two path strings count as the same item, and
 * as unchanged contents, exactly when they are equal.
 */
package app.common.ui.effects;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Sticker grid items are file paths, compared by value for both identity and contents.
 */
public final class StickerDiffCallback extends DiffUtil.ItemCallback<String> {
    public final StickerListFragment fragment;

    public StickerDiffCallback(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        // Because equality is checked for identity first, a changed path shows as a removal plus
        // an insertion, never as an in-place change.
        return Objects.equals(oldItem, newItem);
    }
}
