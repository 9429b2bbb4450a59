/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle.core;

import android.graphics.Canvas;

/**
 * One drawn element of the board.
 */
public interface IDoodleItem {

    void setSize(float size);

    float getSize();

    IDoodlePen getPen();

    IDoodleShape getShape();

    IDoodleColor getColor();

    IDoodle getDoodle();

    void draw(Canvas canvas);
}
