/*
 * Gesture detector subclass that lowers both scale span thresholds to 1, turns off long-press
 * detection and stops scrolling after a scale gesture.
 */
package app.view.touch;

import android.content.Context;

/**
 * 描述：触摸手势检测器，关闭长按与缩放后的滚动。
 * <p/>
 *
 */
public class TextDoodleView extends  app.doodle.core.GestureDetectorBase implements app.view.touch.api.TouchDetector {
    public TextDoodleView(Context context, app.doodle.core.GestureDetectorBase.Listener listener) {
        super(context, listener);

        // The local name refers to the base class's config object, so the assignments below change
        // it in place.
        app.doodle.core.TouchConfig config = touchConfig;
        config.minSpan = 1;
        config.spanSlop = 1;
        // With long press off, a held finger is not reported as a long press.
        gestureDetector.setIsLongpressEnabled(false);
        scrollAfterScaled = false;
    }
}
