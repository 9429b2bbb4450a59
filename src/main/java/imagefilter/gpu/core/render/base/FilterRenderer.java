package imagefilter.gpu.core.render.base;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.LinkedList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The renderer of an off-screen GPUImage render: tasks queued with runOnDraw (such as setting the
 * filter) run before the next draw; a draw applies the renderer's filter to a bitmap through
 * GPUImage (served: jp.co.cyberagent.android:gpuimage).
 */
public class FilterRenderer {
    public GPUImageFilter filter;
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();

    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    public void runPendingOnDrawTasks() {
        while (true) {
            Runnable task;
            synchronized (runOnDraw) {
                if (runOnDraw.isEmpty()) {
                    return;
                }
                task = runOnDraw.removeFirst();
            }
            task.run();
        }
    }

    /**
     * Runs the queued tasks, then draws the bitmap with the current filter (the plain filter when
     * none is set) and returns the drawn copy.
     */
    public Bitmap draw(Context context, Bitmap bitmap) {
        runPendingOnDrawTasks();
        GPUImage image = new GPUImage(context);
        image.setFilter(filter != null ? filter : new GPUImageFilter());
        return image.getBitmapWithFilterApplied(bitmap);
    }
}
