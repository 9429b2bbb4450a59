package app.common.ui.editor;

import app.puzzle.grid.support.Piece;

/**
 * The name under which the feature grid presets reach the collage line interface {@link Piece}
 * and its directions ({@code Editor.Orientation}).
 */
public interface Editor extends Piece {
}
