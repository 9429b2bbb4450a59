/*
 * Plain holder of a key, value, path, size and x/y offsets.
 */
package com.example.background.model;

public class LoadConfigRunnable {
    public String key;
    public String value;
    public String path;
    public int width;
    public int height;
    public int offsetX, offsetY;
}
