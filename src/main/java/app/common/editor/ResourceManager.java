/*
 * Scans subfolders of a background folder under the app's files directory into a sorted item list,
 * then posts waiting callbacks to the main thread. A load that finds nothing starts an
 * ExtractTask, which loads again with reloading set. As a result, at most one extraction follows
 * each empty load.
 */
package app.common.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import com.example.background.model.BackgroundItem;

public class ResourceManager {

    public static class Holder {

        /**
         * Created when Holder is first used, so every caller shares this one manager.
         */
        public static final ResourceManager INSTANCE = new ResourceManager();
    }

    public interface Callback {

        void call();
    }

    /**
     * Rebuilt from scratch on every load. Only folders that supply a thumbnail, a background and a
     * mask file are kept.
     */
    public ArrayList<BackgroundItem> items = new ArrayList<>();
    public String folderName = "background";
    /**
     * These keys are matched as substrings of file names and tested in the order thumb,
     * background, over.
     */
    public String thumbKey = "thumb";
    public String backgroundKey = "background";
    public String overKey = "over";
    // Set after an extraction so that a still empty folder does not trigger another one.
    public boolean reloading = false;
    /**
     * Callbacks wait here until a load finds items; they then run once and are removed.
     */
    public ArrayList<Callback> callbacks = new ArrayList<>();

    public void loadEntries(Context context) {
        try {
            items.clear();
            String folderPath = context.getFilesDir().getPath() + "/" + folderName;
            String[] folders = new File(folderPath).list();

            if (folders != null) {
                for (String name : folders) {
                    File assetFile = new File(folderPath + "/" + name);
                    if (!assetFile.isDirectory()) continue;

                    BackgroundItem item = new BackgroundItem();
                    item.name = name;
                    File item_file = new File(assetFile.getAbsolutePath());

                    // Each file fills the first slot whose key its name contains, so a file named
                    // background_thumb.png becomes the thumbnail, not the path. A later file
                    // matching the same slot overwrites the earlier one.
                    for (String fileName : item_file.list()) {
                        File srcFile = new File(assetFile.getAbsoluteFile() + "/" + fileName);

                        if (srcFile.getName().contains(thumbKey)) {
                            item.thumbnail = srcFile.getAbsolutePath();
                        } else if (srcFile.getName().contains(backgroundKey)) {
                            item.path = srcFile.getAbsolutePath();
                        } else if (srcFile.getName().contains(overKey)) {
                            item.maskPath = srcFile.getAbsolutePath();
                        }
                    }

                    if (!TextUtils.isEmpty(item.path) && !TextUtils.isEmpty(item.thumbnail) && !TextUtils.isEmpty(item.maskPath)) {
                        items.add(item);
                    }
                }
            }

            if (!items.isEmpty()) {
                Collections.sort(items, ItemNameComparator.instance);
                // A load that found the packs clears the flag, so a later empty load extracts again.
                reloading = false;
                for (Callback callback : callbacks) {
                    if (callback != null) {
                        // Posting runs each callback on the main thread. When loadEntries is
                        // itself on that thread, the callbacks run only after it returns.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            callback.call();
                        });
                    }
                }
                callbacks.clear();
            } else {
                if (reloading) {
                    reloading = false;
                    return;
                }
                // Nothing extracted yet: copy the bundled files on a worker thread, then reload.
                new Thread(new ExtractTask(this, context, folderPath)).start();
            }
        } catch (Exception e) {
            // Any exception, such as a subfolder listing that returns null, ends the load here
            // with a printed trace. Items stay partly built, and callbacks keep waiting.
            e.printStackTrace();
        }
    }
}
