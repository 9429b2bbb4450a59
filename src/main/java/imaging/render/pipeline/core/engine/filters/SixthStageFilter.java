package imaging.render.pipeline.core.engine.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * Stage 6 of the colour-mixing group: GPUImage's {@link GPUImageSharpenFilter} with its value, the
 * value's uniform location and setFloat open to the colour-mixing render task.
 */
public class SixthStageFilter extends GPUImageSharpenFilter {
    public float value;
    public int valueLocation;

    public SixthStageFilter(float value) {
        super(value);
        this.value = value;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), "sharpness");
    }

    @Override
    public void onInitialized() {
        float current = value;
        super.onInitialized();
        value = current;
        setFloat(valueLocation, current);
    }

    @Override
    public void setSharpness(float value) {
        this.value = value;
        super.setSharpness(value);
    }

    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }
}
