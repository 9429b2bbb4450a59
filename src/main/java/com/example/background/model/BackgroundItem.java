/*
 * Plain holder of string fields describing one background entry.
 */
package com.example.background.model;

public class BackgroundItem {
    public String type;
    public String path;
    public String name;
    public String thumbnail;
    public String maskPath;
}
