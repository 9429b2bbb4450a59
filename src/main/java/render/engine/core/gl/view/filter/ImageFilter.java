package render.engine.core.gl.view.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * The views' name for a GPUImage filter. {@code new ImageFilter()} is GPUImage's plain
 * pass-through filter (the original image); {@link LookupFilter} puts a lookup filter in its place.
 * Both are a GPUImage filter group of that one filter, so every GPUImage view and renderer takes them.
 */
public class ImageFilter extends GPUImageFilterGroup {

    public ImageFilter() {
        this(new GPUImageFilter());
    }

    protected ImageFilter(GPUImageFilter filter) {
        super();
        addFilter(filter);
    }
}
