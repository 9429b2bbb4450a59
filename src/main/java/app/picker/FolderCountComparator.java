/*
 * Sorts media folders so the folder with more images comes first, comparing imageCount in reverse;
 * a pair where either folder has a null images list counts as equal.
 */
package app.picker;

import android.net.Uri;

import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.Comparator;
import java.util.List;

public final class FolderCountComparator implements Comparator {
    public static final FolderCountComparator INSTANCE = new FolderCountComparator();

    @Override
    public final int compare(Object left, Object right) {
        LocalMediaFolder folder = (LocalMediaFolder) left;
        LocalMediaFolder folder2 = (LocalMediaFolder) right;
        List<LocalMedia> list = folder.images;
        Uri uri = LocalMediaQuery.FILES_URI;
        if (list == null || folder2.images == null) {
            return 0;
        }
        // The arguments are swapped to sort in descending order: counts 5 and 12 give
        // Integer.compare(12, 5) = 1, so the 12-image folder sorts ahead.
        return Integer.compare(folder2.imageCount, folder.imageCount);
    }
}
