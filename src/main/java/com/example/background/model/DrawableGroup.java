/*
 * A list entry pairing a key with a FilterTypes.FilterType, along with titles, order, position and
 * a visibility flag, plus DiffUtil rules.
 */
package com.example.background.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.filter.FilterTypes;

import java.util.Objects;

public class DrawableGroup {

    public static class DrawableGroupDiffCallback extends DiffUtil.ItemCallback<DrawableGroup> {

        @Override
        public boolean areItemsTheSame(@NonNull DrawableGroup oldItem,
                                       @NonNull DrawableGroup newItem) {
            // Identity is the key; the old item's key must be non-null or this call throws
            // NullPointerException.
            return oldItem.key.equals(newItem.key);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DrawableGroup oldItem,
                                          @NonNull DrawableGroup newItem) {
            // With no equals override, any two distinct objects count as changed contents.
            return Objects.equals(oldItem, newItem);
        }

    }

    /**
     * 是否可见
     */
    public boolean visible;
    /**
     * 添加drawable的key
     */
    public String key;
    /**
     * 顺序，位置
     */
    public int order;

    /**
     * 标题
     */
    public String title;

    /**
     * 副标题
     */
    public String subtitle;
    /**
     * drawable的类型
     */
    public FilterTypes.FilterType filterType;


    /**
     * Leaves key and filterType null for the caller to assign.
     */
    public DrawableGroup() {
    }
    public DrawableGroup(String key, FilterTypes.FilterType filterType) {
        this.key = key;
        this.filterType = filterType;
    }

    public int position;
}
