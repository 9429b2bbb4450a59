/*
 * Click-statistics record with an id, a name and a list of URLs, plus DiffUtil rules keyed on id.
 */
package com.example.background.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Objects;

public class ClickTracker {
    /**
     * 点击统计ID
     */
    public String id;
    /**
     * 点击统计名称
     */
    public String name;
    public ArrayList<String> urls;

    public static class ClickTrackerDiffCallback extends DiffUtil.ItemCallback<ClickTracker> {

        @Override
        public boolean areItemsTheSame(@NonNull ClickTracker oldItem,
                                       @NonNull ClickTracker newItem) {
            // Null-tolerant: two trackers with null ids count as the same item.
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ClickTracker oldItem,
                                          @NonNull ClickTracker newItem) {
            // Without an equals override this is reference identity, so any replaced object counts
            // as changed.
            return Objects.equals(oldItem, newItem);
        }
    }
}
