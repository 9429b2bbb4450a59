package app.view.editor.editor;

import app.puzzle.grid.support.Piece;

/**
 * The name under which the panel grid presets reach the collage line interface {@link Piece} and
 * its directions ({@code LayoutSpec.Orientation}).
 */
public interface LayoutSpec extends Piece {
}
