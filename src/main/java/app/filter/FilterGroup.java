/*
 * Builds a fixed image-filter chain: the constructor passes null to the base filter and then adds
 * nine stage filters in a set order, which is the order they are chained. The public fields supply
 * starting arguments to some stages. Those arguments are float values copied when the constructor
 * runs, so assigning a field afterwards does not reach a filter that has already been built.
 */
package app.filter;

import android.graphics.PointF;

import imaging.render.pipeline.core.engine.filters.EighthStageFilter;
import imaging.render.pipeline.core.engine.filters.SeventhStageFilter;
import imaging.render.pipeline.core.engine.filters.NinthStageFilter;
import imaging.render.pipeline.core.engine.filters.FourthStageFilter;
import imaging.render.pipeline.core.engine.filters.ImageFilter;
import imaging.render.pipeline.core.engine.filters.SecondStageFilter;
import imaging.render.pipeline.core.engine.filters.FifthStageFilter;
import imaging.render.pipeline.core.engine.filters.SixthStageFilter;
import imaging.render.pipeline.core.engine.filters.FirstStageFilter;
import imaging.render.pipeline.core.engine.filters.ThirdStageFilter;

public class FilterGroup extends ImageFilter {
	public float rotation = 0f;
	public float vignetteX = 1.0f;
	public float vignetteY = 0.0f;
	public float filterIntensity = 1.0f;
	public float filterFraction = 0.75f;
	public float cornerRadius = 0f;
	public float maxRadius = 5000f;
	public float whiteBalance = 0;
	public float hueAngle = 0;
	public float alphaValue = 1;

	/**
	 * Field initialisers run before this body, so the stages that take vignetteX, vignetteY,
	 * filterIntensity, filterFraction, cornerRadius and whiteBalance receive the declared
	 * defaults.
	 */
	public FilterGroup() {
		super(null);
		addFilter(new FirstStageFilter(0.0f));
		addFilter(new SecondStageFilter(vignetteX));
		addFilter(new ThirdStageFilter(vignetteY));
		addFilter(new FourthStageFilter(filterIntensity));
		// The centre point is the midpoint in relative coordinates, and the three-element array is
		// all zeros.
		addFilter(new FifthStageFilter(new PointF(0.5f, 0.5f), new float[] {
				0.0f, 0.0f, 0.0f }, filterFraction, 0.75f));
		addFilter(new SixthStageFilter(cornerRadius));
		addFilter(new SeventhStageFilter());

		addFilter(new EighthStageFilter(whiteBalance));
		addFilter(new NinthStageFilter());
	}
}
