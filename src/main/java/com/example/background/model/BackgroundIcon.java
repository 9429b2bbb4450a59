/*
 * An icon entry for a background list, identified by an integer type or by a URL, with a label, a
 * checked flag and DiffUtil rules.
 */
package com.example.background.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class BackgroundIcon {
    public boolean checked;
    public int type;
    public String url;
    public String label;

    public BackgroundIcon(int type, String label ) {
        this.type = type;
        this.label = label;
    }

    public BackgroundIcon(String url, String label) {
        this.label = label;
        this.url = url;
    }

    /**
     * Two icons are the same item when their type values match; icons built with the URL
     * constructor keep type 0.
     */
    public static class IconDiffCallback extends DiffUtil.ItemCallback<BackgroundIcon> {

        @Override
        public boolean areItemsTheSame(@NonNull BackgroundIcon oldItem,
                                       @NonNull BackgroundIcon newItem) {
            return oldItem.type == newItem.type;
        }

        @Override
        public boolean areContentsTheSame(@NonNull BackgroundIcon oldItem,
                                          @NonNull BackgroundIcon newItem) {
            return Objects.equals(oldItem, newItem);
        }

    }

    /**
     * The name the tool and ratio lists give the same diff rules.
     */
    public static class ToolItemDiffCallback extends IconDiffCallback {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BackgroundIcon)) return false;
        BackgroundIcon that = (BackgroundIcon) o;
        // Equal when both share a non-zero type or the same url, and the labels match; two type-0
        // icons with null urls and the same label are equal.
        return ((type != 0 && that.type != 0 && type == that.type)
                || Objects.equals(url, that.url))
                && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        // Hashes only the label, which equals always requires to match.
        return Objects.hash(label);
    }
}
