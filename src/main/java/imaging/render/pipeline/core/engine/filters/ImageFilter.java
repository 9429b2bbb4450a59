package imaging.render.pipeline.core.engine.filters;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * The colour-mixing render task's name for a GPUImage filter: {@code new ImageFilter()} is the plain
 * pass-through filter (the original image); the colour-mixing group (app.filter.FilterGroup) is one
 * too, built from its own list of stages.
 */
public class ImageFilter extends GPUImageFilterGroup {

    public ImageFilter() {
        super();
        addFilter(new GPUImageFilter());
    }

    public ImageFilter(List<GPUImageFilter> filters) {
        super(filters);
    }
}
