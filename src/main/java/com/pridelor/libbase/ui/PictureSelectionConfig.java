package com.pridelor.libbase.ui;

/**
 * The picker's query settings, one shared instance. chooseMode: 0 all, 1 images, 2 videos,
 * 3 audio. filterFileSize is in MB (0 = no limit); video seconds and durations at 0 mean no bound.
 */
public final class PictureSelectionConfig {
    public int chooseMode = 1;
    public boolean isGif;
    public String specifiedFormat;
    public float filterFileSize;
    public int videoMinSecond;
    public int videoMaxSecond;
    public long maxDuration;
    public long minDuration;
    public boolean groupByParentDir;

    public static final class InstanceHolder {
        public static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();
    }
}
