package imaging.render.pipeline.core.engine.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Stage 4 of the colour-mixing group: GPUImage's {@link GPUImageSaturationFilter} with its value, the
 * value's uniform location and setFloat open to the colour-mixing render task.
 */
public class FourthStageFilter extends GPUImageSaturationFilter {
    public float value;
    public int valueLocation;

    public FourthStageFilter(float value) {
        super(value);
        this.value = value;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), "saturation");
    }

    @Override
    public void onInitialized() {
        float current = value;
        super.onInitialized();
        value = current;
        setFloat(valueLocation, current);
    }

    @Override
    public void setSaturation(float value) {
        this.value = value;
        super.setSaturation(value);
    }

    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }
}
