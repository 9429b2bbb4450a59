/*
 * Compares selected path strings for a list differ, treating two items as the same only when both
 * are non-empty and equal.
 */
package app.picker.gallery;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class MediaDiffCallback extends DiffUtil.ItemCallback<String> {
    /**
     * The fragment argument is not kept.
     */
    public MediaDiffCallback(ImageSelectFragment fragment) {
    }

    @Override
    public boolean areItemsTheSame(@NonNull String oldItem,
                                   @NonNull String newItem) {

        // Two empty strings count as different items.
        return !TextUtils.isEmpty(oldItem) && !TextUtils.isEmpty(newItem) && oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull String oldItem,
                                      @NonNull String newItem) {
        return !TextUtils.isEmpty(oldItem) && !TextUtils.isEmpty(newItem) && oldItem.equals(newItem);
    }
}
