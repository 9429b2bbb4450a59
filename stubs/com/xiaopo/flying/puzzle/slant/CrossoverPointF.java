/*
 * Working replacement of the unserved collage view library com.xiaopo.flying.puzzle (the
 * PuzzleView library), in the modified form this app uses: only the members the app calls.
 */
package com.xiaopo.flying.puzzle.slant;

import android.graphics.PointF;

/** A corner of a slant area: the point where two of its lines cross. */
public class CrossoverPointF extends PointF {

    public CrossoverPointF() {
    }

    public CrossoverPointF(float x, float y) {
        super(x, y);
    }
}
