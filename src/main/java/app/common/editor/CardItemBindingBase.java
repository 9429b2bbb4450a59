package app.common.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.base.util.file.AssetUtils;
import com.example.background.model.ClickTracker;

/**
 * Keeps the background image categories found under files/puzzleBackground (one folder per
 * category, its images inside) and the callbacks waiting for them.
 */
public class CardItemBindingBase {

    public static class BoundsRectDrawable {

        public static final CardItemBindingBase INSTANCE = new CardItemBindingBase();
    }

    public interface Callback {

        void call();
    }

    public ArrayList<ClickTracker> clickTrackers = new ArrayList<>();
    public String folderName = "puzzleBackground";
    // Set after a copy, so that a still empty folder does not start another one.
    public boolean refreshed = false;
    public ArrayList<Callback> items = new ArrayList<>();

    public void publish(ArrayList<ClickTracker> loaded) {
        clickTrackers = loaded;
        for (Callback callback : items) {
            if (callback != null) {
                callback.call();
            }
        }
        items.clear();
    }

    public void load(Context context) {
        try {
            ArrayList<ClickTracker> loaded = new ArrayList<>();
            String folderPath = context.getFilesDir().getPath() + "/" + folderName;
            String[] names = new File(folderPath).list();
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    File folder = new File(folderPath + "/" + name);
                    String[] files = folder.list();
                    if (!folder.isDirectory() || files == null || files.length == 0) continue;
                    Arrays.sort(files);
                    ClickTracker tracker = new ClickTracker();
                    tracker.id = name;
                    tracker.name = name;
                    tracker.urls = new ArrayList<>();
                    for (String file : files) {
                        tracker.urls.add(folder.getAbsolutePath() + "/" + file);
                    }
                    loaded.add(tracker);
                }
            }
            if (!loaded.isEmpty()) {
                // Published on the main thread, where the panels check the list and add their
                // callbacks, so no callback is added between the two steps and missed.
                new Handler(Looper.getMainLooper()).post(() -> publish(loaded));
            } else {
                if (refreshed) {
                    refreshed = false;
                    return;
                }
                new Thread(() -> {
                    try {
                        AssetUtils.copyAssets(context, folderName, folderPath);
                        refreshed = true;
                        load(context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
