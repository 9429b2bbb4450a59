/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle.core;

import android.graphics.Bitmap;

/**
 * The drawing board: current pen, shape, colour and size, the drawn items and their history.
 */
public interface IDoodle {

    Bitmap getBitmap();

    Bitmap getDoodleBitmap();

    void setPen(IDoodlePen pen);

    IDoodlePen getPen();

    void setShape(IDoodleShape shape);

    IDoodleShape getShape();

    void setColor(IDoodleColor color);

    IDoodleColor getColor();

    void setSize(float size);

    float getSize();

    void addItem(IDoodleItem item);

    boolean undo();

    boolean redo(int step);

    int getItemCount();

    int getRedoItemCount();

    void refresh();
}
