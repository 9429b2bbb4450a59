/*
 * An entry in a toggleable list with id, title, key, enabled flag and tags, plus DiffUtil rules
 * that prefer the key over the id.
 */
package com.example.background.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class BoundsRectDrawable {
    /**
     * 在列表中所在的位置
     */
    public int id;

    /**
     * 标题
     */
    public String title;
    /**
     * 标致
     */
    public String key;
    /**
     * 是否为启用状态
     * {@code true} 为启用状态
     */
    public boolean enabled;
    /**
     * 对应的标签
     */
    public List<String> tags;

    public static class BoundsRectDrawableDiffCallback extends DiffUtil.ItemCallback<BoundsRectDrawable> {

        @Override
        public boolean areItemsTheSame(@NonNull BoundsRectDrawable oldItem,
                                       @NonNull BoundsRectDrawable newItem) {
            // Keys decide identity only when both are non-empty; for example keys "a" and "" fall
            // back to comparing id.
            if (!TextUtils.isEmpty(oldItem.key)
                    && !TextUtils.isEmpty(newItem.key)) {
                return oldItem.key.equals(newItem.key);
            }
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull BoundsRectDrawable oldItem,
                                          @NonNull BoundsRectDrawable newItem) {
            // With no equals override here, contents match only when both references point to the
            // same object.
            return Objects.equals(oldItem, newItem);
        }
    }
}
