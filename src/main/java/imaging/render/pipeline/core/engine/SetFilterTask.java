package imaging.render.pipeline.core.engine;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import imagefilter.gpu.core.render.base.SetFilterRunnable;

/**
 * Queued on the colour-mixing renderer: makes the filter the renderer's filter at its next draw.
 */
public class SetFilterTask extends SetFilterRunnable {

    public SetFilterTask(FilterRenderer renderer, GPUImageFilter filter) {
        super(renderer, filter);
    }
}
