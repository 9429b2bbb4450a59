/*
 * Turns a 0..100 slider value into GPU filter parameters. createFilter builds an adjustable filter
 * at a starting setting, and FilterAdjuster writes slider values into it, or into one indexed
 * stage of a filter group chosen by the adjustment type. FilterProcessor does the same for the
 * intensity of lookup filters. Every mapping goes through range, so for brightness, contrast,
 * exposure, saturation, sharpen and white balance, slider 50 lands on the value createFilter
 * starts from. An instance separately holds a bitmap and a renderer, and render() draws that
 * bitmap, so setBitmap must come first.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import app.common.ui.mixing.MixingFilterGroup;
import imaging.gpu.render.engine.core.FilterRenderer;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import render.engine.core.gl.view.filter.LookupFilter;

/**
 * Filter tools over GPUImage (after the GPUImage sample's filter tools): the filter types, a
 * factory for the adjustable ones, and the adjusters that map a 0..100 slider onto a filter.
 */
public class FilterTypes {

    /*
     * Used as an instance, FilterTypes is the off-screen GPUImage of the filter tool's confirm
     * render: the bitmap, its filter (items, queued on the renderer cropRunnable), load() and the
     * filtered copy from render().
     */
    public Context context;
    /**
     * Source image for render(); set it with setBitmap before rendering, since render passes the
     * field as is.
     */
    public Bitmap bitmap;
    public GPUImageFilter items;
    /**
     * One renderer per instance, created with it and used by every render() call.
     */
    public final FilterRenderer cropRunnable = new FilterRenderer();

    public FilterTypes() {
    }

    /**
     * Keeps the context that render() passes to the renderer; the no-argument constructor leaves
     * it null.
     */
    public FilterTypes(Context context) {
        this.context = context;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * There is no surface to redraw; the next render draws with the queued filter.
     */
    public void load() {
    }

    /**
     * Returns what the renderer draws from context and bitmap; each call draws again, nothing is
     * cached here.
     */
    public Bitmap render() {
        return cropRunnable.draw(context, bitmap);
    }

    /**
     * Declaration order matters: FilterLayout picks the lookup filters by ordinal, LOOKUP_BRIGHT
     * at 82 through LOOKUP_R_FIVE at 191.
     */
    public enum FilterType {
        /**
         * Ordinals run six per row from NONE at 0; LOOKUP_AMATORKA sits at 52, outside the 82 to
         * 191 lookup block, and adding or reordering any constant before LOOKUP_R_FIVE shifts the
         * ordinals FilterLayout relies on.
         */
        NONE, COLOR_MERGE, CONTRAST, INVERT, PIXELATION, HUE,
        GAMMA, BRIGHTNESS, SEPIA, GRAYSCALE, SHARPEN, SOBEL_EDGE_DETECTION,
        THRESHOLD_EDGE_DETECTION, THREE_X_THREE_CONVOLUTION, FILTER_GROUP, EMBOSS, POSTERIZE, SATURATION,
        EXPOSURE, HIGHLIGHT_SHADOW, MONOCHROME, OPACITY, RGB, WHITE_BALANCE,
        VIGNETTE, TONE_CURVE, LUMINANCE, LUMINANCE_THRESHSOLD, BLEND_COLOR_BURN, BLEND_COLOR_DODGE,
        BLEND_DARKEN, BLEND_DIFFERENCE, BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_SOURCE_OVER, BLEND_HARD_LIGHT,
        BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE, BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN,
        BLEND_ALPHA, BLEND_COLOR, BLEND_HUE, BLEND_SATURATION, BLEND_LUMINOSITY, BLEND_LINEAR_BURN,
        BLEND_SOFT_LIGHT, BLEND_SUBTRACT, BLEND_CHROMA_KEY, BLEND_NORMAL, LOOKUP_AMATORKA, GAUSSIAN_BLUR,
        CROSSHATCH, BOX_BLUR, CGA_COLORSPACE, DILATION, KUWAHARA, RGB_DILATION,
        SKETCH, TOON, SMOOTH_TOON, BULGE_DISTORTION, GLASS_SPHERE, HAZE,
        LAPLACIAN, NON_MAXIMUM_SUPPRESSION, SPHERE_REFRACTION, SWIRL, WEAK_PIXEL_INCLUSION, FALSE_COLOR,
        COLOR_BALANCE, LEVELS_FILTER_MIN, BILATERAL_BLUR, ZOOM_BLUR, HALFTONE, TRANSFORM2D,
        SOLARIZE, VIBRANCE, COLOR_MATRIX, SOBEL_THRESHOLD, LOOKUP_BRIGHT, LOOKUP_STORY,
        LOOKUP_NATURA, LOOKUP_WARM, LOOKUP_DEW, LOOKUP_GOLD, LOOKUP_LOMO, LOOKUP_PINK,
        LOOKUP_GINKGO, LOOKUP_VINTAGE, LOOKUP_MEMO, LOOKUP_LATTE, LOOKUP_TIME, LOOKUP_DARK,
        LOOKUP_ANTIQUE, LOOKUP_GRAPE, LOOKUP_HARVEST, LOOKUP_CIRCUS, LOOKUP_COCOA, LOOKUP_FL_ONE,
        LOOKUP_FL_TWO, LOOKUP_FL_THREE, LOOKUP_FL_FOUR, LOOKUP_FL_FIVE, LOOKUP_CH_ONE, LOOKUP_CH_TWO,
        LOOKUP_CH_THREE, LOOKUP_CH_FOUR, LOOKUP_CH_FIVE, LOOKUP_CH_SIX, LOOKUP_CH_SEVEN, LOOKUP_LO_ONE,
        LOOKUP_LO_TWO, LOOKUP_LO_THREE, LOOKUP_LO_FOUR, LOOKUP_LO_FIVE, LOOKUP_LO_SIX, LOOKUP_F_ONE,
        LOOKUP_F_TWO, LOOKUP_F_THREE, LOOKUP_F_FOUR, LOOKUP_F_FIVE, LOOKUP_F_SIX, LOOKUP_SE_ONE,
        LOOKUP_SE_TWO, LOOKUP_SE_THREE, LOOKUP_SE_FOUR, LOOKUP_SE_FIVE, LOOKUP_SE_SIX, LOOKUP_IK_ONE,
        LOOKUP_IK_TWO, LOOKUP_IK_THREE, LOOKUP_IK_FOUR, LOOKUP_IK_FIVE, LOOKUP_N_ONE, LOOKUP_N_TWO,
        LOOKUP_N_THREE, LOOKUP_A_ONE, LOOKUP_A_TWO, LOOKUP_A_THREE, LOOKUP_A_FOUR, LOOKUP_D_ONE,
        LOOKUP_D_TWO, LOOKUP_D_THREE, LOOKUP_D_FOUR, LOOKUP_D_FIVE, LOOKUP_D_SIX, LOOKUP_D_SEVEN,
        LOOKUP_RM_ONE, LOOKUP_RM_TWO, LOOKUP_RM_THREE, LOOKUP_RM_FOUR, LOOKUP_RM_FIVE, LOOKUP_BW_ONE,
        LOOKUP_BW_TWO, LOOKUP_BW_THREE, LOOKUP_BW_FOUR, LOOKUP_ST_ONE, LOOKUP_ST_TWO, LOOKUP_ST_THREE,
        LOOKUP_ST_FOUR, LOOKUP_ST_FIVE, LOOKUP_U_ONE, LOOKUP_U_TWO, LOOKUP_U_THREE, LOOKUP_U_FOUR,
        LOOKUP_U_FIVE, LOOKUP_B_ONE, LOOKUP_B_TWO, LOOKUP_B_THREE, LOOKUP_B_FOUR, LOOKUP_B_FIVE,
        LOOKUP_P_ONE, LOOKUP_P_TWO, LOOKUP_P_THREE, LOOKUP_P_FOUR, LOOKUP_M_ONE, LOOKUP_M_TWO,
        LOOKUP_M_THREE, LOOKUP_M_FOUR, LOOKUP_M_FIVE, LOOKUP_S_ONE, LOOKUP_S_TWO, LOOKUP_S_THREE,
        LOOKUP_S_FOUR, LOOKUP_R_ONE, LOOKUP_R_TWO, LOOKUP_R_THREE, LOOKUP_R_FOUR, LOOKUP_R_FIVE
    }

    /**
     * NONE and every type without an adjustable filter give a plain pass-through filter;
     * COLOR_MERGE gives the colour-mixing group with all its stages at their neutral values.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        // Each of the eight single filters except hue and vignette starts at its slider-50 value;
        // brightness, for example, starts at 0.0, which is range(50, -0.5, 0.5).
        switch (type) {
            case COLOR_MERGE:
                return new MixingFilterGroup();
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.0f);
            case CONTRAST:
                return new GPUImageContrastFilter(1.0f);
            case EXPOSURE:
                return new GPUImageExposureFilter(0.0f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.0f);
            case SHARPEN:
                return new GPUImageSharpenFilter(0.0f);
            case HUE:
                return new GPUImageHueFilter(0.0f);
            case WHITE_BALANCE:
                // 5000 is the temperature for slider 50 (2000 + 6000 * 50 / 100), and 0.0 is the
                // tint, which the adjuster never changes.
                return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
            case VIGNETTE:
                // Built with the library defaults; the adjuster moves only the vignette start.
                return new GPUImageVignetteFilter();
            default:
                // Any other type, including every LOOKUP_ type, gets an unmodified GPUImageFilter,
                // which adjust leaves untouched.
                return new GPUImageFilter();
        }
    }

    // Linear map of a 0..100 percentage onto [start, end].
    static float range(int percentage, float start, float end) {
        // No clamping: 25 on [-1, 1] gives 2 * 25 / 100 - 1 = -0.5, and 150 extrapolates to 2.0; a
        // start above end, as for vignette, makes the value fall as the percentage rises.
        return (end - start) * percentage / 100.0f + start;
    }

    /**
     * Adjusts one kind of filter, or, on the colour-mixing group, the stage of the selected
     * adjustment {@link #type}. 50 is the neutral value of every type except hue and vignette,
     * whose neutral value is 0.
     */
    public static class FilterAdjuster {
        public final GPUImageFilter filter;
        /**
         * Consulted only when filter is a FilterGroup, to pick the stage; it must be set before
         * setAdjustment or the call returns without change.
         */
        public FilterType type;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public void setAdjustment(int percentage) {
            GPUImageFilter target = filter;
            // For a group the type chooses the stage; for a single filter the type is ignored and
            // adjust picks the setter by the filter's class.
            if (filter instanceof FilterGroup) {
                int stage = stageOf(type);
                // A null or unlisted type leaves the group untouched, and updateStageValues is
                // skipped too.
                if (stage < 0) return;
                target = ((FilterGroup) filter).getFilters().get(stage);
            }
            adjust(target, percentage);
            // Called after adjust, so the group is told of the stage value just written.
            if (filter instanceof MixingFilterGroup) {
                ((MixingFilterGroup) filter).updateStageValues();
            }
        }

        // Stage index of each adjustment in FilterGroup, -1 when it has none.
        static int stageOf(FilterType type) {
            // Indices must match the stage order of the group's filter list: hue is 7 and white
            // balance 6, so a group with fewer than eight filters makes get throw
            // IndexOutOfBoundsException for HUE.
            if (type == null) return -1;
            switch (type) {
                case BRIGHTNESS: return 0;
                case CONTRAST: return 1;
                case EXPOSURE: return 2;
                case SATURATION: return 3;
                case VIGNETTE: return 4;
                case SHARPEN: return 5;
                case HUE: return 7;
                case WHITE_BALANCE: return 6;
                default: return -1;
            }
        }

        static void adjust(GPUImageFilter target, int percentage) {
            // The setter is chosen by the target's class, not by type, and an unlisted class is
            // left unchanged; slider 75 on contrast gives 1.5, and on hue it gives 270 degrees.
            if (target instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) target).setBrightness(range(percentage, -0.5f, 0.5f));
            } else if (target instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) target).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (target instanceof GPUImageExposureFilter) {
                ((GPUImageExposureFilter) target).setExposure(range(percentage, -1.0f, 1.0f));
            } else if (target instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) target).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (target instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) target).setVignetteStart(range(percentage, 0.75f, 0.0f));
            } else if (target instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) target).setSharpness(range(percentage, -4.0f, 4.0f));
            } else if (target instanceof GPUImageHueFilter) {
                ((GPUImageHueFilter) target).setHue(range(percentage, 0.0f, 360.0f));
            } else if (target instanceof GPUImageWhiteBalanceFilter) {
                ((GPUImageWhiteBalanceFilter) target).setTemperature(range(percentage, 2000.0f, 8000.0f));
            }
        }
    }

    /**
     * Intensity control of a picked filter: prepare() tells whether the filter has one.
     */
    public static class FilterProcessor {
        public final GPUImageFilter filter;
        public Adjuster adjuster;

        public FilterProcessor(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * Rebuilds adjuster on each call and returns false for any non-lookup filter, after which
         * setIntensity does nothing; call it before setIntensity.
         */
        public boolean prepare() {
            // A LookupFilter is adjusted through its lookupFilter field, a plain
            // GPUImageLookupFilter directly.
            if (filter instanceof LookupFilter) {
                adjuster = new Adjuster(((LookupFilter) filter).lookupFilter);
            } else if (filter instanceof GPUImageLookupFilter) {
                adjuster = new Adjuster((GPUImageLookupFilter) filter);
            } else {
                adjuster = null;
            }
            return adjuster != null;
        }

        public void setIntensity(int percentage) {
            if (adjuster != null) {
                adjuster.setIntensity(percentage);
            }
        }

        public static class Adjuster {
            public final GPUImageLookupFilter filter;

            public Adjuster(GPUImageLookupFilter filter) {
                this.filter = filter;
            }

            /**
             * Slider 0 to 100 maps to intensity 0.0 to 1.0, so 40 gives 0.4.
             */
            public void setIntensity(int percentage) {
                filter.setIntensity(range(percentage, 0.0f, 1.0f));
            }
        }
    }
}
