/*
 * Decodes each path in the list into a bitmap at size 540, then posts a ShowImagesTask to the main
 * looper so the results are displayed on the UI thread.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.editor.puzzle.sticker.image.ImageUtils;

public final class EditTypes implements Runnable {
    public final PuzzleModelFragment owner;
    public final ArrayList paths;

    public EditTypes(PuzzleModelFragment fragment, ArrayList arrayList) {
        owner = fragment;
        paths = arrayList;
    }

    @Override
    public void run() {
        // Insertion order keeps the bitmaps in input-path order. Paths that fail to load are
        // skipped, so the map can be smaller than the list or empty.
        LinkedHashMap map = new LinkedHashMap<>();
        for (String path : (ArrayList<String>) paths) {
            Bitmap bitmap = ImageUtils.loadBitmap(owner.activity, 540, path);
            if (bitmap != null) {
                map.put(bitmap, path);
            }
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ShowImagesTask(owner, map));
    }
}
