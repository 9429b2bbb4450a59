/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle.core;

import android.graphics.Path;

public interface IDoodleShape {

    /**
     * Builds the outline of an item from where the finger went down to where it is now; a hand
     * stroke keeps the path it has been given.
     */
    void updatePath(Path path, float startX, float startY, float endX, float endY);
}
