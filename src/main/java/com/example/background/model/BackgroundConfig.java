/*
 * Background settings: a type string, colors, an image path or bitmap, a ratio and an angle.
 * setSelectType resets the fields the new type does not use, so set the type before filling in its
 * colors or image.
 */
package com.example.background.model;

import android.graphics.Bitmap;

import java.util.Arrays;

public class BackgroundConfig {
    /**
     * 背景类型
     * blur 背景为模糊效果
     * onlycolor 纯色背景
     * shadecolor 渐变色背景
     * custom 自定义图片
     * fullImage 全图填充
     */
    public String selectType = "blur";
    /**
     * Starts as an empty array, not null.
     */
    public int [] color = new int[]{};
    public String ratio;
    public String imagePath;

    public Bitmap backgroundImageBitmap;

    public int angle;

    @Override
    public String toString() {
        return "AddBackgroundBean{" +
                "selectType='" + selectType + '\'' +
                ", color=" + Arrays.toString(color) +
                ", ratio='" + ratio + '\'' +
                ", backgroundImageBitmap=" + backgroundImageBitmap +
                ", angle=" + angle +
                '}';
    }

    /**
     * An unrecognized type string only updates the field and clears nothing.
     */
    public void setSelectType(String selectType) {
        this.selectType = selectType;
        if ("blur".equals(selectType)) {
            color = new int[]{};
            // Blur, onlycolor, shadecolor and fullImage recycle and drop the bitmap, while custom
            // keeps it; an already recycled bitmap is not recycled again.
            if (backgroundImageBitmap != null && !backgroundImageBitmap.isRecycled()) {
                backgroundImageBitmap.recycle();
                backgroundImageBitmap = null;
            }
            imagePath = "";
        } else if ("onlycolor".equals(selectType) || "shadecolor".equals(selectType)) {
            if (backgroundImageBitmap != null && !backgroundImageBitmap.isRecycled()) {
                backgroundImageBitmap.recycle();
                backgroundImageBitmap = null;
            }
            imagePath = "";
        } else if ("custom".equals(selectType)) {
            color = new int[]{};
            imagePath = "";
        } else if ("fullImage".equals(selectType)) {
            color = new int[]{};
            if (backgroundImageBitmap != null && !backgroundImageBitmap.isRecycled()) {
                backgroundImageBitmap.recycle();
                backgroundImageBitmap = null;
            }
        }
    }
}
