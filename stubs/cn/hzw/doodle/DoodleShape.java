/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle;

import android.graphics.Path;

import cn.hzw.doodle.core.IDoodleShape;

public enum DoodleShape implements IDoodleShape {
    /**
     * Free hand stroke following the finger.
     */
    HAND_WRITE,
    /**
     * Straight line from the first touch to the last.
     */
    LINE;

    @Override
    public void updatePath(Path path, float startX, float startY, float endX, float endY) {
        if (this == LINE) {
            path.reset();
            path.moveTo(startX, startY);
            path.lineTo(endX, endY);
        }
    }
}
