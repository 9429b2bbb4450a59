package imaging.render.pipeline.core.engine;

/**
 * The colour-mixing render task's name for the off-screen GPUImage renderer.
 */
public class FilterRenderer extends imagefilter.gpu.core.render.base.FilterRenderer {
}
