package render.engine.core.gl.view.filter;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * The views' name for GPUImage's {@link GPUImageLookupFilter}: a colour lookup table (the 512 x 512
 * lookup image) applied at an intensity of 0..1.
 */
public class LookupFilter extends ImageFilter {

    public final GPUImageLookupFilter lookupFilter;

    public LookupFilter() {
        this(new GPUImageLookupFilter());
    }

    private LookupFilter(GPUImageLookupFilter lookupFilter) {
        super(lookupFilter);
        this.lookupFilter = lookupFilter;
    }

    public void setLookupBitmap(Bitmap bitmap) {
        lookupFilter.setBitmap(bitmap);
    }

    public void setIntensity(float intensity) {
        lookupFilter.setIntensity(intensity);
    }
}
