/*
 * Working replacement (with GestureDetectorBase) of the touch gesture detector the doodle library
 * cn.hzw.doodle builds on, under the names the app's relocated copy uses; no registry serves it.
 */
package app.doodle.core;

import android.view.ScaleGestureDetector;

import java.lang.reflect.Field;

/**
 * The pinch thresholds of a detector's ScaleGestureDetector, in pixels: the fingers must be at
 * least minSpan apart, and their span must change by more than spanSlop, before a pinch begins.
 * The platform keeps both private, so they are read and written by reflection.
 */
public class TouchConfig {
    public int minSpan;
    public int spanSlop;

    public TouchConfig(ScaleGestureDetector detector) {
        minSpan = get(detector, "mMinSpan");
        spanSlop = get(detector, "mSpanSlop");
    }

    /** Gives the detector the current thresholds. */
    public void applyTo(ScaleGestureDetector detector) {
        set(detector, "mMinSpan", minSpan);
        set(detector, "mSpanSlop", spanSlop);
    }

    private static int get(ScaleGestureDetector detector, String name) {
        try {
            Field field = ScaleGestureDetector.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(detector);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(ScaleGestureDetector detector, String name, int value) {
        try {
            Field field = ScaleGestureDetector.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(detector, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
