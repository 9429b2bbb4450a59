package imaging.render.pipeline.core.engine.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

/**
 * Stage 9 of the colour-mixing group: GPUImage's highlight/shadow filter; value is the shadows
 * (default 0), secondValue the highlights (default 1), each with its uniform location, and setFloat
 * open to the colour-mixing render task.
 */
public class NinthStageFilter extends GPUImageHighlightShadowFilter {
    public float value = 0.0f;
    public int valueLocation;
    public float secondValue = 1.0f;
    public int secondValueLocation;

    public NinthStageFilter() {
        super();
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), "shadows");
        secondValueLocation = GLES20.glGetUniformLocation(getProgram(), "highlights");
    }

    @Override
    public void onInitialized() {
        float shadows = value;
        float highlights = secondValue;
        super.onInitialized();
        value = shadows;
        secondValue = highlights;
        setFloat(valueLocation, shadows);
        setFloat(secondValueLocation, highlights);
    }

    @Override
    public void setShadows(float shadows) {
        this.value = shadows;
        super.setShadows(shadows);
    }

    @Override
    public void setHighlights(float highlights) {
        this.secondValue = highlights;
        super.setHighlights(highlights);
    }

    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }
}
