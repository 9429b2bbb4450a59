/*
 * Keeps the white balance temperature in a public field that follows every temperature set, and
 * applies that field again after GPUImage initialisation, so a temperature chosen before the GL
 * program exists reaches the shader.
 */
package imaging.render.pipeline.core.engine.filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Stage 7 of the colour-mixing group: GPUImage's white balance filter (temperature, default 5000),
 * set through setValue.
 */
public class SeventhStageFilter extends GPUImageWhiteBalanceFilter {
    public float value = 5000.0f;

    public SeventhStageFilter() {
        super();
    }

    @Override
    public void onInitialized() {
        // The value is saved before the base initialisation because any setTemperature call made
        // there goes through the override below and rewrites value.
        float current = value;
        super.onInitialized();
        setValue(current);
    }

    @Override
    public void setTemperature(float temperature) {
        this.value = temperature;
        super.setTemperature(temperature);
    }

    public void setValue(float value) {
        setTemperature(value);
    }
}
