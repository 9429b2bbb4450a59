/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle;

import android.content.Context;

import app.view.touch.TextDoodleView;

/**
 * The board's touch detector: the app's relocated copy of the library's detector,
 * app.view.touch.TextDoodleView (one-finger strokes, pinch thresholds of 1 px, no long press, no
 * stroke after a pinch), handing the gestures to the board's gesture listener.
 */
public class DoodleTouchDetector extends TextDoodleView {

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        super(context, listener);
    }
}
