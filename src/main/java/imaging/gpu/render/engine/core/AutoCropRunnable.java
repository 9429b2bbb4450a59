package imaging.gpu.render.engine.core;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import imagefilter.gpu.core.render.base.SetFilterRunnable;

/**
 * Queued on the filter tool's renderer: makes the filter the renderer's filter at its next draw.
 */
public class AutoCropRunnable extends SetFilterRunnable {

    public AutoCropRunnable(FilterRenderer renderer, GPUImageFilter filter) {
        super(renderer, filter);
    }
}
