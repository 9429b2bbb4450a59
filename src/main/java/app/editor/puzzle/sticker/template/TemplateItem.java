package app.editor.puzzle.sticker.template;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * One row of the settings list: its text, taken from R.array.a3.
 */
public class TemplateItem {
    public String name;

    /** Rows are told apart, and compared, by their text. */
    public static class DiffCallback extends DiffUtil.ItemCallback<TemplateItem> {

        @Override
        public boolean areItemsTheSame(@NonNull TemplateItem oldItem, @NonNull TemplateItem newItem) {
            return TextUtils.equals(oldItem.name, newItem.name);
        }

        @Override
        public boolean areContentsTheSame(@NonNull TemplateItem oldItem, @NonNull TemplateItem newItem) {
            return TextUtils.equals(oldItem.name, newItem.name);
        }
    }
}
