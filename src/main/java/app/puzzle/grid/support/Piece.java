/*
 * Declares what a puzzle piece provides: geometry and hit tests, a bounds check, moving and
 * resetting, copying, and links to a parent, an original and a settable or swappable neighbor.
 */
package app.puzzle.grid.support;

import android.graphics.PointF;

public interface Piece {

    boolean checkBounds(float area, float cornerRadius, float width);

    boolean isInside(float x, float y);

    PointF getAnchor();

    void swapWith(Piece other);

    Piece getNeighbor();

    PointF getCenter();

    float getHeight();

    float getY();

    Piece copy();

    void translate(float x, float y);

    float getX();

    Piece getParent();

    Piece getOriginal();

    Orientation getOrientation();

    void setNeighbor(Piece neighbor);

    float getWidth();

    void reset();

    enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
