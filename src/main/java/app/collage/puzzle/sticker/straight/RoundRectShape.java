package app.collage.puzzle.sticker.straight;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.puzzle.grid.support.Piece;
import app.puzzle.grid.support.PieceOperations;

/**
 * One cell of a straight collage layout: the rectangle between four {@link StraightLine}s, inset
 * by the padding and drawn with rounded corners.
 * <p>
 * The area interface of this copy of the collage library is {@link PieceOperations}: getBounds is
 * the inset rectangle, getPath its outline, setScale/getScale the corner rounding as a percentage
 * of half the shorter side, setTranslateX the padding and getPoints the handle bar of one edge.
 */
public class RoundRectShape implements PieceOperations {

    public StraightLine lineLeft;
    public StraightLine lineTop;
    public StraightLine lineRight;
    public StraightLine lineBottom;
    public float padding;
    /** Corner rounding, 0 to 100 percent of half the shorter side. */
    public float radian;

    public RoundRectShape(StraightLine lineLeft, StraightLine lineTop, StraightLine lineRight,
                          StraightLine lineBottom) {
        this.lineLeft = lineLeft;
        this.lineTop = lineTop;
        this.lineRight = lineRight;
        this.lineBottom = lineBottom;
    }

    @Override
    public void setScale(float scale) {
        radian = scale;
    }

    @Override
    public void setTranslateX(float translateX) {
        padding = translateX;
    }

    /**
     * The two ends of the handle bar drawn on the given edge: a quarter of the edge's length,
     * centred on it.
     */
    @Override
    public PointF[] getPoints(Piece piece) {
        RectF rect = getBounds();
        if (piece == lineLeft || piece == lineRight) {
            float x = piece == lineLeft ? rect.left : rect.right;
            float half = rect.height() / 8f;
            return new PointF[]{new PointF(x, rect.centerY() - half), new PointF(x, rect.centerY() + half)};
        }
        float y = piece == lineTop ? rect.top : rect.bottom;
        float half = rect.width() / 8f;
        return new PointF[]{new PointF(rect.centerX() - half, y), new PointF(rect.centerX() + half, y)};
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return getBounds().contains(x, y);
    }

    @Override
    public PointF getCenter() {
        RectF rect = getBounds();
        return new PointF(rect.centerX(), rect.centerY());
    }

    @Override
    public boolean contains(Piece focusPiece) {
        return focusPiece == lineLeft || focusPiece == lineTop || focusPiece == lineRight
                || focusPiece == lineBottom;
    }

    @Override
    public RectF getBounds() {
        return new RectF(getLeft(), getTop(), getRight(), getBottom());
    }

    @Override
    public List<Piece> getPieces() {
        return new ArrayList<Piece>(Arrays.asList(lineLeft, lineTop, lineRight, lineBottom));
    }

    @Override
    public Path getPath() {
        Path path = new Path();
        RectF rect = getBounds();
        float radius = Math.min(rect.width(), rect.height()) / 2f * radian / 100f;
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        return path;
    }

    @Override
    public float getTop() {
        return lineTop.position() + padding;
    }

    @Override
    public float getBottom() {
        return lineBottom.position() - padding;
    }

    @Override
    public float getLeft() {
        return lineLeft.position() + padding;
    }

    @Override
    public float getRight() {
        return lineRight.position() - padding;
    }

    @Override
    public float getScale() {
        return radian;
    }

    /** The size of the inset rectangle, width times height. */
    @Override
    public float getArea() {
        return Math.max(0f, getRight() - getLeft()) * Math.max(0f, getBottom() - getTop());
    }

    /** Straight cells are never turned. */
    @Override
    public float getRotation() {
        return 0f;
    }
}
