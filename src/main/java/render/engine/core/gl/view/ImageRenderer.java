package render.engine.core.gl.view;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The name the views use for GPUImage's {@link GPUImage} (served: jp.co.cyberagent.android:gpuimage);
 * they reach its nested {@code ScaleType} through this name.
 */
public class ImageRenderer extends GPUImage {

    public ImageRenderer(Context context) {
        super(context);
    }
}
