// A small working replacement for MMKV (com.tencent:mmkv). The served artifact needs its Android
// native library, which does not load on the JVM, so this keeps the called members in plain Java:
// a typed key-value map held in memory and written to <filesDir>/mmkv/mmkv.default on every
// encode, so values last across runs of the program. Setting: the system property "mmkv.dir"
// names another folder for the file (a host whose files dir is temporary, like Robolectric's,
// can keep the values there across runs).
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Keeps typed values in a java.util.Properties text file, rewritten whole through a ".tmp" file
 * and a rename on each encode, where MMKV keeps its data in memory-mapped files of its own binary
 * format; encode returns false when the folder cannot be made, the write fails or the rename
 * fails.
 */
public class MMKV {
    private static final String TAG = "MMKV";
    private static final String DEFAULT_ID = "mmkv.default";

    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    // Each value is stored as "<type>:<text>": Z boolean, I int, L long, S string, P parcel bytes.
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                Log.e(TAG, "cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        String setting = System.getProperty("mmkv.dir");
        File dir = setting != null && !setting.isEmpty() ? new File(setting) : new File(context.getFilesDir(), "mmkv");
        synchronized (MMKV.class) {
            if (!dir.getAbsolutePath().equals(rootDir)) {
                rootDir = dir.getAbsolutePath();
                defaultInstance = null;
            }
        }
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        synchronized (MMKV.class) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            if (defaultInstance == null) {
                defaultInstance = new MMKV(new File(rootDir, DEFAULT_ID));
            }
            return defaultInstance;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, "Z:" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "I:" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "L:" + value);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        return put(key, "S:" + value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return remove(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, "P:" + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String text = get(key, 'Z');
        return text == null ? defaultValue : Boolean.parseBoolean(text);
    }

    public int decodeInt(String key, int defaultValue) {
        String text = getNumber(key);
        return text == null ? defaultValue : (int) Long.parseLong(text);
    }

    public long decodeLong(String key, long defaultValue) {
        String text = getNumber(key);
        return text == null ? defaultValue : Long.parseLong(text);
    }

    public String decodeString(String key) {
        return get(key, 'S');
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String text = get(key, 'P');
        if (text == null || tClass == null) {
            return null;
        }
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            @SuppressWarnings("unchecked")
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "no Parcelable.CREATOR on " + tClass.getName(), e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Each stored value carries its type letter, so reading a key with a getter of another type
     * gives the default or null here, where MMKV keeps no type with a value and reads the stored
     * bytes as the type asked for.
     */
    private synchronized String get(String key, char type) {
        String stored = values.getProperty(key);
        if (stored == null || stored.length() < 2 || stored.charAt(0) != type) {
            return null;
        }
        return stored.substring(2);
    }

    private synchronized String getNumber(String key) {
        String stored = values.getProperty(key);
        if (stored == null || stored.length() < 2 || (stored.charAt(0) != 'I' && stored.charAt(0) != 'L')) {
            return null;
        }
        return stored.substring(2);
    }

    private synchronized boolean put(String key, String stored) {
        values.setProperty(key, stored);
        return save();
    }

    private synchronized boolean remove(String key) {
        values.remove(key);
        return save();
    }

    private boolean save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + tmp, e);
            return false;
        }
        return tmp.renameTo(file);
    }
}
