package imaging.render.pipeline.core.engine;

import android.content.Context;
import android.graphics.Bitmap;

import imaging.render.pipeline.core.engine.filters.ImageFilter;

/**
 * The off-screen GPUImage of the colour-mixing render: the filter (queued on the renderer with
 * SetFilterTask), the image and the filtered copy of the image.
 */
public class ImageProcessor {
    public final Context context;
    public final FilterRenderer renderer = new FilterRenderer();
    public ImageFilter filter;
    public Bitmap image;

    public ImageProcessor(Context context) {
        this.context = context;
    }

    /**
     * There is no surface to redraw; the next getFilteredBitmap draws with the queued filter.
     */
    public void requestRender() {
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    public Bitmap getFilteredBitmap() {
        return renderer.draw(context, image);
    }
}
