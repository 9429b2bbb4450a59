/*
 * Keeps the exposure in a public field that follows every exposure set, and applies that field
 * again after GPUImage initialisation, so an exposure given to the constructor or set early
 * reaches the shader.
 */
package imaging.render.pipeline.core.engine.filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/**
 * Stage 3 of the colour-mixing group: GPUImage's exposure filter, set through setValue.
 */
public class ThirdStageFilter extends GPUImageExposureFilter {
    public float value;

    public ThirdStageFilter(float value) {
        super(value);
        this.value = value;
    }

    @Override
    public void onInitialized() {
        // The value is saved first because any setExposure call the base initialisation makes goes
        // through the override below and rewrites value.
        float current = value;
        super.onInitialized();
        setValue(current);
    }

    @Override
    public void setExposure(float exposure) {
        this.value = exposure;
        super.setExposure(exposure);
    }

    public void setValue(float value) {
        setExposure(value);
    }
}
