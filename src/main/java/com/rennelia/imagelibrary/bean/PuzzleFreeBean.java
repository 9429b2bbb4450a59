package com.rennelia.imagelibrary.bean;

/**
 * Where one image goes on the free collage canvas, read by Gson from assets/puzzleFreeConfig.json:
 * its centre and its width as percentages of the canvas, and its stacking elevation.
 */
public class PuzzleFreeBean {

    public float centerX;
    public float centetY;
    public float widthRatio;
    public int z;

    public float getCenterX() {
        return centerX;
    }

    public float getCentetY() {
        return centetY;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public int getZ() {
        return z;
    }
}
