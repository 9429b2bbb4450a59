package imagefilter.gpu.core.render.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Queued on a renderer: makes the filter the renderer's filter at its next draw.
 */
public class SetFilterRunnable implements Runnable {
    public final FilterRenderer renderer;
    public final GPUImageFilter filter;

    public SetFilterRunnable(FilterRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
