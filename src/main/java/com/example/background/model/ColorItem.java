/*
 * Builds solid and gradient color choices from string resources and compares them for list
 * updates. loadColorOnly turns each resource entry into a one-color item; loadShade turns each
 * comma-separated entry into a multi-color item whose angle comes from a parallel integer array.
 * Each item keeps the original color strings and their parsed int values, while equality and
 * hashing use only the parsed colors and the angle.
 */
package com.example.background.model;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ColorItem {

    /**
     * 单色时为单色类型的背景
     * 多色时为渐变色背景
     * angle 渐变色的角度
     */
    public int angle;
    /**
     * Parsed ARGB values in the same order as the strings in colors.
     */
    public int[] arrayColors;

    public ArrayList<String> colors;

    /**
     * A null context yields an empty list; an entry that Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    public static ArrayList<ColorItem> loadColorOnly(Context context) {
        if (context == null) return new ArrayList<>();
        List<String> stringArray = Arrays.asList(context.getResources().getStringArray(com.rennelia.imagelibrary.R.array.array_color_only));
        ArrayList<ColorItem> colorItems = new ArrayList<>();
        for (String s : stringArray) {
            ColorItem colorItem = new ColorItem();
            ArrayList<String> strings = new ArrayList<>();
            strings.add(s);
            colorItem.colors = strings;
            int[] colors = new int[1];
            colors[0] = Color.parseColor(s);
            colorItem.arrayColors = colors;
            colorItems.add(colorItem);
        }
        return colorItems;
    }

    public static ArrayList<ColorItem> loadShade(Context context) {
        if (context == null) return new ArrayList<>();
        List<String> stringArray = Arrays.asList(context.getResources().getStringArray(com.rennelia.imagelibrary.R.array.array_color_shade));
        // Angles are read by index, so this array needs at least as many entries as the color
        // array, or the loop throws ArrayIndexOutOfBoundsException.
        int[] intArray = context.getResources().getIntArray(com.rennelia.imagelibrary.R.array.array_color_shade_angle);
        ArrayList<ColorItem> colorItems = new ArrayList<>();
        for (int i = 0; i < stringArray.size(); i++) {
            ColorItem colorItem = new ColorItem();
            ArrayList<String> strings = new ArrayList<>();
            // For example the entry "#FF0000,#0000FF" yields the strings #FF0000 and #0000FF and
            // the ints 0xFFFF0000 and 0xFF0000FF.
            String[] split = stringArray.get(i).split(",");
            int[] colors = new int[split.length];
            for (int j = 0; j < split.length; j++) {
                strings.add(split[j]);
                colors[j] = Color.parseColor(split[j]);
            }
            colorItem.colors = strings;
            colorItem.angle = intArray[i];
            colorItem.arrayColors = colors;
            colorItems.add(colorItem);
        }
        return colorItems;
    }

    public static class ColorItemDiffCallback extends DiffUtil.ItemCallback<ColorItem> {

        @Override
        public boolean areItemsTheSame(@NonNull ColorItem oldItem,
                                       @NonNull ColorItem newItem) {
            // True only when both items share one non-empty array instance; equal colors held in
            // separate arrays are different items.
            return oldItem.arrayColors.length != 0
                    && newItem.arrayColors.length != 0
                    && Arrays.equals(oldItem.arrayColors, newItem.arrayColors)
                    && oldItem.arrayColors == newItem.arrayColors;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ColorItem oldItem,
                                          @NonNull ColorItem newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ColorItem)) return false;
        ColorItem colorItem = (ColorItem) o;
        // The colors string list is left out, so items whose strings differ only in case, such as
        // "#ff0000" and "#FF0000", still match.
        return angle == colorItem.angle
                && Arrays.equals(arrayColors, colorItem.arrayColors);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal items get equal hashes.
        int result = Objects.hash(angle);
        result = 31 * result + Arrays.hashCode(arrayColors);
        return result;
    }

    @Override
    public String toString() {
        return "ColorBean{" +
                "angle=" + angle +
                ", colors=" + colors +
                ", arrayColors=" + Arrays.toString(arrayColors) +
                '}';
    }
}
