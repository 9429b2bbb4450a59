package imagefilter.gpu.core.render.base;

import android.content.Context;
import android.graphics.Bitmap;

import render.engine.core.gl.view.filter.ImageFilter;

/**
 * An off-screen GPUImage: a bitmap, the filter set on it (queued on its renderer with
 * SetFilterRunnable) and the filtered copy of the bitmap.
 */
public class FilterImage {
    public final Context context;
    public final FilterRenderer renderer = new FilterRenderer();
    public ImageFilter filter;
    public Bitmap bitmap;

    public FilterImage(Context context) {
        this.context = context;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * There is no surface to redraw; the next getFilteredBitmap draws with the queued filter.
     */
    public void requestRender() {
    }

    public Bitmap getFilteredBitmap() {
        return renderer.draw(context, bitmap);
    }
}
