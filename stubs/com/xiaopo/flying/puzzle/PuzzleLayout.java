/*
 * Working replacement of the unserved collage view library com.xiaopo.flying.puzzle (the
 * PuzzleView library), in the modified form this app uses: only the members the app calls. Its
 * lines and areas are the app's own app.puzzle.grid.support.Piece / PieceOperations, the straight
 * and slant layouts are app.puzzle.grid.support.executor.StepExecutorBase and
 * app.puzzle.grid.support.runner.BaseStepRunner.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.grid.support.Piece;
import app.puzzle.grid.support.PieceOperations;

/**
 * A collage layout: the outer bounds cut into areas by lines. {@link #setOuterBounds} gives the
 * bounds (lines keep their places as fractions of them), {@link #layout()} rebuilds the areas from
 * the layout's own steps.
 */
public interface PuzzleLayout {

    void setOuterBounds(RectF bounds);

    RectF getOuterBounds();

    void layout();

    int getAreaCount();

    PieceOperations getArea(int position);

    List<Piece> getLines();

    List<Piece> getOuterLines();

    /** The inner line within extra pixels of the point, or null. */
    Piece findLine(float x, float y, float extra);

    /**
     * Moves an inner line by the given offset. The move is undone, and false returned, when it
     * would make an area smaller than the minimum size.
     */
    boolean moveLine(Piece line, float dx, float dy);

    void setPadding(float padding);

    float getPadding();

    void setRadian(float radian);

    float getRadian();

    /** A layout written as steps, replayed by the step runners. */
    class Info {
        /** The steps in order. */
        public List<Step> 治自富强自 = new ArrayList<>();
    }

    /** One step of an {@link Info}. */
    class Step {
        /** Step type: 0 add line, 1 add cross, 2 cut into a grid, 3 cut into equal parts, 4 spiral. */
        public int 正正文;
        /** Index of the area the step acts on. */
        public int 富敬爱明友强治;
        /** 0 for a horizontal line, 1 for a vertical one. */
        public int direction;
        /** Number of horizontal lines of a grid cut. */
        public int 等诚民由敬平等文敬;
        /** Number of vertical lines of a grid cut. */
        public int 谐明文;
        /** Number of parts of an equal cut. */
        public int 自国由强善和文;

        /** The direction of the step's line. */
        public Piece.Orientation 善善谐由友敬强正业() {
            return direction == 0 ? Piece.Orientation.HORIZONTAL : Piece.Orientation.VERTICAL;
        }
    }
}
