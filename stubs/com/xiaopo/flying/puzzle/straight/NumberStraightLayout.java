/*
 * Working replacement of the unserved collage view library com.xiaopo.flying.puzzle (the
 * PuzzleView library): its plain straight layouts for 2 to 9 images, written small (rows or
 * columns of equal cells), on the app's straight layout base.
 */
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.grid.support.Piece;
import app.puzzle.grid.support.executor.StepExecutorBase;

/**
 * A straight layout of equal rows, each cut into equal cells (or columns cut into cells):
 * {@code cells[i]} is the number of cells of row (column) i.
 */
public class NumberStraightLayout extends StepExecutorBase {

    /** The themes offered per image count: 'r' rows or 'c' columns, then the cells of each. */
    private static final int[][][] THEMES = {
            {},
            {},
            {{'c', 1, 1}, {'r', 1, 1}},
            {{'c', 1, 1, 1}, {'r', 1, 1, 1}, {'c', 1, 2}, {'c', 2, 1}, {'r', 1, 2}, {'r', 2, 1}},
            {{'r', 2, 2}, {'c', 1, 1, 1, 1}, {'r', 1, 1, 1, 1}, {'r', 1, 3}, {'r', 3, 1}, {'c', 1, 3}},
            {{'r', 2, 3}, {'r', 3, 2}, {'c', 2, 3}, {'c', 3, 2}, {'r', 2, 1, 2}},
            {{'r', 3, 3}, {'r', 2, 2, 2}, {'c', 3, 3}, {'r', 1, 2, 3}},
            {{'r', 3, 4}, {'r', 2, 3, 2}, {'r', 3, 1, 3}, {'c', 2, 3, 2}},
            {{'r', 4, 4}, {'r', 2, 2, 2, 2}, {'r', 3, 2, 3}, {'c', 4, 4}},
            {{'r', 3, 3, 3}, {'r', 4, 1, 4}, {'r', 2, 3, 4}, {'c', 2, 3, 4}}
    };

    public final int pieceCount;
    public final int theme;

    public NumberStraightLayout(int pieceCount, int theme) {
        this.pieceCount = pieceCount;
        this.theme = theme;
    }

    /** Every theme for the image count (none outside 2 to 9). */
    public static List<PuzzleLayout> getAllThemeLayout(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        if (pieceCount >= 0 && pieceCount < THEMES.length) {
            for (int theme = 0; theme < THEMES[pieceCount].length; theme++) {
                layouts.add(new NumberStraightLayout(pieceCount, theme));
            }
        }
        return layouts;
    }

    @Override
    public void execute() {
        int[] spec = THEMES[pieceCount][theme];
        boolean rows = spec[0] == 'r';
        int count = spec.length - 1;
        rotateTarget(0, count, rows ? Piece.Orientation.HORIZONTAL : Piece.Orientation.VERTICAL);
        // From the last row (column) back, so the ones before keep their index in reading order.
        for (int i = count - 1; i >= 0; i--) {
            rotateTarget(i, spec[i + 1], rows ? Piece.Orientation.VERTICAL : Piece.Orientation.HORIZONTAL);
        }
    }
}
