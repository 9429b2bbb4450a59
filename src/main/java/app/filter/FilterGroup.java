package app.filter;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

public class FilterGroup extends GPUImageFilterGroup {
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
	 * The super constructor runs before the field initializers, but those finish before this body.
	 * The values passed below are therefore the declared defaults.
	 */
	public FilterGroup() {
		super(null);
		// Nine objects are added in this fixed order. Inserting or removing one shifts the
		// position of every later one.
		addFilter(new GPUImageBrightnessFilter(0.0f));
		// Floats are passed by value, so changing vignetteX, vignetteY, filterIntensity,
		// cornerRadius or whiteBalance after construction does not reach objects already built
		// here.
		addFilter(new GPUImageContrastFilter(vignetteX));
		addFilter(new GPUImageExposureFilter(vignetteY));
		addFilter(new GPUImageSaturationFilter(filterIntensity));
		// The last argument is a literal 0.75f and does not follow filterFraction, even though
		// both start at 0.75f.
		addFilter(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[] {
				0.0f, 0.0f, 0.0f }, filterFraction, 0.75f));
		addFilter(new GPUImageSharpenFilter(cornerRadius));
		addFilter(new GPUImageVibranceFilter());

		addFilter(new GPUImageHueFilter(whiteBalance));
		addFilter(new GPUImageWhiteBalanceFilter());
	}
}
