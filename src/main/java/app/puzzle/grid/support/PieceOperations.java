/*
 * Declares a region that holds pieces: reads of its geometry, setters for scale and horizontal
 * shift, and tests of whether a point or piece lies inside.
 */
package app.puzzle.grid.support;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public interface PieceOperations {
    void setScale(float scale);

    void setTranslateX(float translateX);
    /**
     * Array brackets after the parameters make the return type PointF[].
     */
    PointF getPoints(Piece piece)[];

    boolean containsPoint(float x, float y);

    PointF getCenter();

    boolean contains(Piece focusPiece);

    RectF getBounds();

    List<Piece> getPieces();

    Path getPath();

    float getTop();

    float getBottom();

    float getLeft();

    float getRight();

    float getScale();

    float getArea();

    float getRotation();
}
