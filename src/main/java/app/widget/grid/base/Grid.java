package app.widget.grid.base;

import app.puzzle.grid.support.Piece;

/** A collage grid line: the line interface {@link Piece}, with its directions as Alignment. */
public interface Grid extends Piece {

    /** The directions of a grid line, as the line interface's own constants. */
    final class Alignment {
        public static final Piece.Orientation HORIZONTAL = Piece.Orientation.HORIZONTAL;
        public static final Piece.Orientation VERTICAL = Piece.Orientation.VERTICAL;

        private Alignment() {
        }
    }
}
