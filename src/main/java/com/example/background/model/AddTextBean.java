/*
 * Text overlay settings held in public fields.
 */
package com.example.background.model;

import android.graphics.Color;

public class AddTextBean {
    /**
     * Defaults: empty text, one white color, full alpha 255, a transparent shadow color and angle
     * 90; shadow stays false.
     */
    public AddTextBean() {
        text = "";
        colors = new int[]{Color.WHITE};
        alpha=255;
        shadowColors = new int[]{Color.TRANSPARENT};
        shadowAlpha=255;
        angle = 90;
    }
    /**
     * 用户设置的文字内容
     */
    public String text;
    /**
     * 字体颜色
     */
    public int[] colors;
    public int alpha;
    public int[] shadowColors;
    public int shadowAlpha;
    public int angle;
    public boolean shadow;

}
