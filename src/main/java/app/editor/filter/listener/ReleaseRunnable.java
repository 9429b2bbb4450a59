package app.editor.filter.listener;

import com.rennelia.imagelibrary.view.FilterLayout;

import java.io.File;

import app.util.FileDeleter;

/**
 * Runs when the filter panel leaves the window: deletes the thumbnails it rendered under the
 * cache "test" directory (see ExportLayoutTask).
 */
public final class ReleaseRunnable implements Runnable {

    public final FilterLayout layout;

    public ReleaseRunnable(FilterLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        FileDeleter.deleteDirectory(layout.getContext().getCacheDir().getAbsolutePath() + File.separator + "test");
    }
}
