/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle.core;

import android.graphics.Paint;

public interface IDoodlePen {

    /**
     * Sets up the paint of an item drawn with this pen.
     */
    void config(IDoodleItem item, Paint paint);
}
