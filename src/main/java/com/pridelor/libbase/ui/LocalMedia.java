package com.pridelor.libbase.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * One image or video row read from MediaStore by the picker. path is what is shown (a content
 * uri on Android Q and later); realPath is the file path the selection is kept by.
 */
public class LocalMedia {
    public long id;
    public String path;
    public String realPath;
    public String fileName;
    public String parentFolderName;
    public long duration;
    public int chooseModel;
    public String mimeType;
    public int width;
    public int height;
    public long size;
    public long bucketId;

    public LocalMedia(long id, String path, String absolutePath, String fileName, String parentFolderName,
                      long duration, int chooseModel, String mimeType, int width, int height, long size,
                      long bucketId) {
        this.id = id;
        this.path = path;
        this.realPath = absolutePath;
        this.fileName = fileName;
        this.parentFolderName = parentFolderName;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.size = size;
        this.bucketId = bucketId;
    }

    /**
     * Rows are the same item when they have the same MediaStore id, and show the same when their
     * shown path and file path match.
     */
    public static class LocalMediaDiffCallback extends DiffUtil.ItemCallback<LocalMedia> {

        @Override
        public boolean areItemsTheSame(@NonNull LocalMedia oldItem, @NonNull LocalMedia newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull LocalMedia oldItem, @NonNull LocalMedia newItem) {
            return TextUtils.equals(oldItem.path, newItem.path) && TextUtils.equals(oldItem.realPath, newItem.realPath);
        }
    }
}
