package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A small working replacement for the device's media store (authority "media") on a host that has
 * none (Robolectric). It is not in the manifest: a test registers it for the "media" authority.
 * Each query scans the image files under the external storage directory (oldest first, so newer
 * files get higher ids) into an in-memory SQLite table with the MediaStore columns (_id, _data,
 * mime_type, width, height, duration, _size, bucket_display_name, _display_name, bucket_id,
 * media_type, date_modified) and runs the caller's projection, selection, arguments and sort order
 * on it. Queries on the images table see the image rows only; the thumbnails table is empty, as on
 * a device with no stored thumbnails. openFile opens a row's file.
 */
public class MediaProvider extends ContentProvider {

    private static final String[] COLUMNS = {"_id", "_data", "mime_type", "width", "height", "duration",
            "_size", "bucket_display_name", "_display_name", "bucket_id", "media_type", "date_modified"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(projection);
        List<File> files = scan();
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, width INTEGER,"
                    + " height INTEGER, duration INTEGER, _size INTEGER, bucket_display_name TEXT,"
                    + " _display_name TEXT, bucket_id INTEGER, media_type INTEGER, date_modified INTEGER)");
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (FileInputStream in = new FileInputStream(file)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                } catch (IOException e) {
                    // unreadable: no size
                }
                File parent = file.getParentFile();
                ContentValues row = new ContentValues();
                row.put("_id", i + 1);
                row.put("_data", file.getAbsolutePath());
                row.put("mime_type", mimeType(file));
                row.put("width", Math.max(bounds.outWidth, 0));
                row.put("height", Math.max(bounds.outHeight, 0));
                row.put("duration", 0L);
                row.put("_size", file.length());
                row.put("bucket_display_name", parent.getName());
                row.put("_display_name", file.getName());
                row.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
                row.put("media_type", 1);
                row.put("date_modified", file.lastModified() / 1000);
                db.insert("files", null, row);
            }
            if (uri.getPathSegments().contains("images")) {
                selection = selection == null ? "media_type=1" : "media_type=1 AND (" + selection + ")";
            }
            Cursor result = db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
            MatrixCursor copy = new MatrixCursor(result.getColumnNames());
            while (result.moveToNext()) {
                Object[] values = new Object[result.getColumnCount()];
                for (int c = 0; c < values.length; c++) {
                    int type = result.getType(c);
                    values[c] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) result.getLong(c)
                            : type == Cursor.FIELD_TYPE_NULL ? null : result.getString(c);
                }
                copy.addRow(values);
            }
            result.close();
            return copy;
        } finally {
            db.close();
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> files = scan();
        int index = (int) ContentUris.parseId(uri) - 1;
        if (index < 0 || index >= files.size()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(files.get(index), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** The image files under external storage, oldest first (then by path). */
    private static List<File> scan() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        files.sort((a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(a.lastModified(), b.lastModified()) : a.getPath().compareTo(b.getPath()));
        return files;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) collect(child, out);
            else if (mimeType(child) != null) out.add(child);
        }
    }

    private static String mimeType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".webp")) return "image/webp";
        return null;
    }
}
