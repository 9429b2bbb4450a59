package imaging.render.pipeline.core.engine.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

/**
 * Stage 8 of the colour-mixing group: GPUImage's {@link GPUImageHueFilter} with its value, the
 * value's uniform location and setFloat open to the colour-mixing render task.
 */
public class EighthStageFilter extends GPUImageHueFilter {
    public float value;
    public int valueLocation;

    public EighthStageFilter(float value) {
        super(value);
        this.value = (value % 360.0f) * (float) Math.PI / 180.0f;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), "hueAdjust");
    }

    @Override
    public void onInitialized() {
        float current = value;
        super.onInitialized();
        value = current;
        setFloat(valueLocation, current);
    }

    @Override
    public void setHue(float value) {
        // The uniform holds the hue in radians.
        this.value = (value % 360.0f) * (float) Math.PI / 180.0f;
        super.setHue(value);
    }

    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }
}
