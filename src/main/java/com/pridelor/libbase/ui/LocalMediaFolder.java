package com.pridelor.libbase.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the picker's popup: its name, cover image, media and media count.
 */
public class LocalMediaFolder {
    public String name;
    public String coverPath;
    public List<LocalMedia> images = new ArrayList<>();
    public int imageCount;
    public long bucketId;
    public int ofAllType = -1;
    public boolean cameraFolder;
}
