package imaging.render.pipeline.core.engine.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/**
 * Stage 2 of the colour-mixing group: GPUImage's {@link GPUImageContrastFilter} with its value, the
 * value's uniform location and setFloat open to the colour-mixing render task.
 */
public class SecondStageFilter extends GPUImageContrastFilter {
    public float value;
    public int valueLocation;

    public SecondStageFilter(float value) {
        super(value);
        this.value = value;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), "contrast");
    }

    @Override
    public void onInitialized() {
        float current = value;
        super.onInitialized();
        value = current;
        setFloat(valueLocation, current);
    }

    @Override
    public void setContrast(float value) {
        this.value = value;
        super.setContrast(value);
    }

    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }
}
