/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle.core;

/**
 * An item that can be picked and moved on the board.
 */
public interface IDoodleSelectableItem extends IDoodleItem {
}
