package imaging.render.pipeline.core.engine.filters;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Stage 5 of the colour-mixing group: GPUImage's vignette filter; its value is the vignette start,
 * with the start's uniform location and setFloat open to the colour-mixing render task.
 */
public class FifthStageFilter extends GPUImageVignetteFilter {
    public float value;
    public int valueLocation;

    public FifthStageFilter(PointF center, float[] color, float start, float end) {
        super(center, color, start, end);
        this.value = start;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteStart");
    }

    @Override
    public void onInitialized() {
        float current = value;
        super.onInitialized();
        value = current;
        setFloat(valueLocation, current);
    }

    @Override
    public void setVignetteStart(float start) {
        this.value = start;
        super.setVignetteStart(start);
    }

    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }
}
