package imaging.render.pipeline.core.engine.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/**
 * Stage 1 of the colour-mixing group: GPUImage's {@link GPUImageBrightnessFilter} with its value, the
 * value's uniform location and setFloat open to the colour-mixing render task.
 */
public class FirstStageFilter extends GPUImageBrightnessFilter {
    public float value;
    public int valueLocation;

    public FirstStageFilter(float value) {
        super(value);
        this.value = value;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), "brightness");
    }

    @Override
    public void onInitialized() {
        float current = value;
        super.onInitialized();
        value = current;
        setFloat(valueLocation, current);
    }

    @Override
    public void setBrightness(float value) {
        this.value = value;
        super.setBrightness(value);
    }

    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }
}
