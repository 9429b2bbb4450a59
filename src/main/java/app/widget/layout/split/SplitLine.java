package app.widget.layout.split;

import app.puzzle.grid.support.Piece;

/** A collage split line: the line interface {@link Piece}, with its directions as Direction. */
public interface SplitLine extends Piece {

    /** The directions of a split line, as the line interface's own constants. */
    final class Direction {
        public static final Piece.Orientation HORIZONTAL = Piece.Orientation.HORIZONTAL;
        public static final Piece.Orientation VERTICAL = Piece.Orientation.VERTICAL;

        private Direction() {
        }
    }
}
