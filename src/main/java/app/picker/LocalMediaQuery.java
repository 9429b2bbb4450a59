/*
 * Supplies the parts of a media store query for images and videos. These are the columns, the
 * media type arguments, a duration filter built from the picker config plus optional limits, and a
 * content URI for each row. findOrCreateFolder groups scanned file paths into folders and adds new
 * folders to the caller's list.
 */
package app.picker;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pridelor.libbase.ui.LocalMediaFolder;
import com.pridelor.libbase.ui.PictureSelectionConfig;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class LocalMediaQuery {
    public Context context;
    public boolean isAndroidQ;
    public PictureSelectionConfig config;

    /**
     * Files table of the external volume, set once in the static block; buildMediaUri appends row
     * ids to it.
     */
    public static final Uri FILES_URI;
    /**
     * 属性
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID};

    public static final String[] MEDIA_TYPE_ARGS = new String[]{
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

    /**
     * Wraps one int as a one-item selection argument array, so 3 gives {"3"}.
     */
    public static String[] singleArgs(int patent) {
        return new String[]{String.valueOf(patent)};
    }

    public LocalMediaQuery(Context context, PictureSelectionConfig config) {
        // Only the application context is kept, so an Activity passed in is not held.
        this.context = context.getApplicationContext();
        this.isAndroidQ = Build.VERSION.SDK_INT >= 29;
        this.config = config;
    }


    public final String buildDurationSelection(long maxDurationLimit, long minDurationLimit) {
        // A config maxDuration of 0 means no upper bound. A non-zero maxDurationLimit can only
        // lower that bound, and the lower bound takes the larger of the two minimums.
        long duration = config.maxDuration == 0 ? Long.MAX_VALUE : config.maxDuration;

        if (maxDurationLimit != 0) {
            duration = Math.min(duration, maxDurationLimit);
        }

        long minimum = Math.max(minDurationLimit, config.minDuration);

        // Example: config max 0, limit 60000 and minimums 0 and 1000 give "1000 <= duration and
        // duration <= 60000"; a minimum of 0 gives "0 < duration" instead.
        return String.format(Locale.CHINA,
                "%d <%s duration and duration <= %d",
                minimum,
                minimum == 0 ? "" : "=",
                duration);
    }

    /**
     * Matches on the parent directory name when groupByParentDir is set and on customName
     * otherwise, skipping folders with an empty name; a new folder takes this path as its cover.
     */
    public final LocalMediaFolder findOrCreateFolder(String path, String customName, List<LocalMediaFolder> folders) {

        LocalMediaFolder folder = null;

        if (config.groupByParentDir) {
            File parent = new File(path).getParentFile();
            for (LocalMediaFolder item : folders) {
                String name = item.name;
                if (!TextUtils.isEmpty(name) && parent != null && name.equals(parent.getName())) {
                    folder = item;
                    break;
                }
            }
            if (folder == null) {
                folder = new LocalMediaFolder();
                folder.name = parent != null ? parent.getName() : "";
                folder.coverPath = path;

                folders.add(folder);
            }
        } else {
            for (LocalMediaFolder item : folders) {
                String name = item.name;
                if (!TextUtils.isEmpty(name) && name.equals(customName)) {
                    folder = item;
                    break;
                }
            }
            if (folder == null) {
                folder = new LocalMediaFolder();
                folder.name = customName;
                folder.coverPath = path;
                folders.add(folder);
            }
        }

        return folder;
    }

    public final String buildMediaUri(long id) {
        Uri.Builder builder = FILES_URI.buildUpon();
        // Id 42 becomes the files URI with "/42" appended.
        Long boxedId = id;
        String idText = "";
        try {
            idText = boxedId.toString();
        } catch (Exception e) {
        }
        return builder.appendPath(idText).build().toString();
    }

    static {
        FILES_URI = MediaStore.Files.getContentUri("external");
    }
}
