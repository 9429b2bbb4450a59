/*
 * Lets a list differ match string items by null-safe equality, casting each item to String.
 */
package app.addtext;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.rennelia.imagelibrary.view.addtext.AddTextTypefaceLayout;

import java.util.Objects;

public class StringDiffCallback extends DiffUtil.ItemCallback {
    public StringDiffCallback(AddTextTypefaceLayout layout) {}

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // Both checks use this rule, so equal strings are one unchanged item and unequal ones are
        // different items.
        return Objects.equals((String) oldItem, (String) newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return Objects.equals((String) oldItem, (String) newItem);
    }
}
