package app.common.ui.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import app.filter.FilterTypes;

/**
 * The filter tool's name for the intensity control of a picked filter.
 */
public class FilterTools {

    public static class Filter extends FilterTypes.FilterProcessor {

        public Filter(GPUImageFilter filter) {
            super(filter);
        }

        /** Whether the filter has an intensity. */
        public boolean isValid() {
            return prepare();
        }

        /** Sets the intensity, 0..100. */
        public void apply(int percentage) {
            setIntensity(percentage);
        }
    }
}
