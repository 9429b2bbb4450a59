/*
 * Builds and caches two lists of sticker items: one for the "mosaic" asset folder and one for
 * every other folder name, both held by a single shared instance. loadStickers copies the named
 * asset folder into the app's files directory and scans the copy, but only while the matching list
 * is empty, so later calls return the cached list unchanged. Each top-level file becomes an item
 * with that file as its path. Each non-empty top-level directory becomes an item whose plain file
 * gives the path and whose sub-directory supplies a sorted frame list. LoaderHolder.init fills the
 * list for "doodle" and then the list for "mosaic".
 */
package app.common.editor;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.common.editor.model.StickerItem;
import app.base.util.file.AssetUtils;

public class StickerLoader
{
    /**
     * Items for any folder name other than "mosaic". loadStickers returns this field itself, so
     * all callers share and see the same list.
     */
    public List<StickerItem> stickers;
    public List<StickerItem> mosaicStickers;
    
    private StickerLoader() {
    	this.stickers = new ArrayList();
        this.mosaicStickers = new ArrayList();
    }
    
    /**
     * Holds the shared instance, which is created when LoaderHolder is first initialized.
     */
    public static class LoaderHolder
    {
        public static final StickerLoader instance;
        
        static {
            instance = new StickerLoader();
        }

        /**
         * Makes sure both brush sets (doodle and mosaic) are extracted and listed.
         */
        public static void init(Context context) {
            instance.loadStickers(context, "doodle");
            instance.loadStickers(context, "mosaic");
        }
    }
    
    /**
     * Returns the field list for s. The scan runs only while that list is empty. If copying or
     * listing throws, the trace is printed, items already added stay, and the list is still
     * sorted. A scan that adds nothing leaves the list empty, so the next call copies and scans
     * again.
     */
    public List<StickerItem> loadStickers(Context context, String s) {
        if ("mosaic".equals(s) ? this.mosaicStickers.isEmpty() : this.stickers.isEmpty()) {
            try {
                // For s = "doodle" this is the files directory followed by "/doodle", which is
                // also where the assets are copied.
                String path = context.getFilesDir().getPath() + "/" + s;
                AssetUtils.copyAssets(context, s, path);
                String[] list = new File(path).list();
                // File.list gives null when the path is not a directory or cannot be read; in that
                // case nothing is added.
                if (list != null && list.length > 0) {
                    for (String s2 : list) {
                        StickerItem stickerItem = new StickerItem();
                        File file = new File(path + "/" + s2);
                        if (file.isDirectory()) {
                            // a directory holds the cover file and a sub-directory with the frame files
                            String[] list2 = new File(file.getAbsolutePath()).list();
                            // An empty directory adds no item at all.
                            if (list2 != null && list2.length > 0) {
                                for (String s3 : list2) {
                                    File file2 = new File(file.getAbsoluteFile() + "/" + s3);
                                    // If a directory holds several sub-directories or several
                                    // plain files, the last one listed sets files or path.
                                    if (file2.isDirectory()) {
                                        String[] list3 = new File(file2.getAbsolutePath()).list();
                                        // An empty sub-directory is skipped and leaves files
                                        // unset.
                                        if (list3 == null || list3.length <= 0) {
                                            continue;
                                        }
                                        final ArrayList list4 = new ArrayList();
                                        for (String s4 : list3) {
                                            list4.add(new File(file2.getAbsoluteFile() + "/" + s4).getPath());
                                        }
                                        // Sorts full paths in plain String order, so a frame
                                        // ".../10.png" comes before ".../2.png" because '1' < '2'.
                                        Collections.sort(list4, new Comparator() {
                                        	
                                        	@Override
                                            public int compare(final Object o, final Object o2) {
                                                return ((String)o).compareTo((String)o2);
                                            }
                                        });
                                        stickerItem.files = list4;
                                    }
                                    else {
                                        stickerItem.path = file2.getAbsolutePath();
                                    }
                                }
                                if ("mosaic".equals(s)) {
                                    this.mosaicStickers.add(stickerItem);
                                }
                                else {
                                    this.stickers.add(stickerItem);
                                }
                            }
                        }
                        else if (file.isFile()){
                            stickerItem.path = file.getAbsolutePath();
                            if ("mosaic".equals(s)) {
                                this.mosaicStickers.add(stickerItem);
                            }
                            else {
                                this.stickers.add(stickerItem);
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // This sort sits outside the try, so it also runs on a list that a failed scan left
            // half filled.
            if ("mosaic".equals(s)) {
                if (!this.mosaicStickers.isEmpty()) {
                    Collections.sort(this.mosaicStickers, new Comparator() {
                    	
                    	@Override
                        public int compare(final Object o, final Object o2) {
                            return ((StickerItem)o).path.compareTo(((StickerItem)o2).path);
                        }
                    });
                }
            }
            else if (!this.stickers.isEmpty()) {
                Collections.sort(this.stickers, new Comparator() {
                	
                	@Override
                    public int compare(final Object o, final Object o2) {
                        return ((StickerItem)o).path.compareTo(((StickerItem)o2).path);
                    }
                });
            }
        }
        if ("mosaic".equals(s)) {
            return this.mosaicStickers;
        }
        return this.stickers;
    }
}
