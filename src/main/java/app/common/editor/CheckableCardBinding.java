package app.common.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.common.ui.loader.LoadCompleteCallback;
import com.example.background.model.BaseLayout;

/**
 * Keeps the light overlays found under files/light and the callbacks waiting for them.
 */
public class CheckableCardBinding {

    public static class Holder {

        public static final CheckableCardBinding INSTANCE = new CheckableCardBinding();
    }

    public ArrayList<BaseLayout> populateItems = new ArrayList<>();
    public String folderName = "light";
    // Set by RefreshTask after a copy, so that a still empty folder does not start another one.
    public boolean refreshed = false;
    public ArrayList<LoadCompleteCallback> loadCallbacks = new ArrayList<>();

    public void load(Context context) {
        try {
            populateItems.clear();
            String folderPath = context.getFilesDir().getPath() + "/" + folderName;
            String[] names = new File(folderPath).list();
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    File file = new File(folderPath + "/" + name);
                    if (!file.isFile()) continue;
                    BaseLayout item = new BaseLayout();
                    item.name = "";
                    item.path = file.getAbsolutePath();
                    populateItems.add(item);
                }
            }
            if (!populateItems.isEmpty()) {
                // A load that found the overlays clears the flag, so a later empty load copies again.
                refreshed = false;
                for (LoadCompleteCallback callback : loadCallbacks) {
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(callback::call);
                    }
                }
                loadCallbacks.clear();
            } else {
                if (refreshed) {
                    refreshed = false;
                    return;
                }
                new Thread(new RefreshTask(this, context, folderPath)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
