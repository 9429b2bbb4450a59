package app.collage.puzzle.sticker.ratio;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.xiaopo.flying.puzzle.slant.CrossoverPointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.puzzle.grid.support.Piece;
import app.puzzle.grid.support.PieceOperations;

/**
 * One cell of a slant collage layout: the four-sided shape between four {@link SlantLine}s.
 * {@link #refresh()} recomputes its corners, which the renderers read directly: topLeft is the
 * left-top corner, topRight the left-bottom, bottomRight the right-top and bottomLeft the
 * right-bottom corner. gapX/gapY are the left/top padding, edgeX/edgeY the right/bottom padding,
 * ratio the corner rounding in pixels and center a scratch point of the outline builder.
 * <p>
 * Implements the area interface {@link PieceOperations} of this copy of the collage library (see
 * {@link app.collage.puzzle.sticker.straight.RoundRectShape}).
 */
public class RatioShape implements PieceOperations {

    public SlantLine lineLeft;
    public SlantLine lineTop;
    public SlantLine lineRight;
    public SlantLine lineBottom;

    public CrossoverPointF topLeft = new CrossoverPointF();
    public CrossoverPointF topRight = new CrossoverPointF();
    public CrossoverPointF bottomRight = new CrossoverPointF();
    public CrossoverPointF bottomLeft = new CrossoverPointF();
    public float gapX;
    public float gapY;
    public float edgeX;
    public float edgeY;
    public float ratio;
    public PointF center = new PointF();

    public RatioShape(SlantLine lineLeft, SlantLine lineTop, SlantLine lineRight, SlantLine lineBottom) {
        this.lineLeft = lineLeft;
        this.lineTop = lineTop;
        this.lineRight = lineRight;
        this.lineBottom = lineBottom;
        refresh();
    }

    /** Recomputes the corners from the four lines. */
    public void refresh() {
        topLeft = cross(lineLeft, lineTop);
        topRight = cross(lineLeft, lineBottom);
        bottomRight = cross(lineRight, lineTop);
        bottomLeft = cross(lineRight, lineBottom);
    }

    private static CrossoverPointF cross(SlantLine one, SlantLine two) {
        return ShapeMath.intersection(one.startPoint(), one.endPoint(), two.startPoint(), two.endPoint());
    }

    /** Corners in order around the shape, inset by the padding. */
    public PointF[] insetCorners() {
        refresh();
        return new PointF[]{
                new PointF(topLeft.x + gapX, topLeft.y + gapY),
                new PointF(bottomRight.x - edgeX, bottomRight.y + gapY),
                new PointF(bottomLeft.x - edgeX, bottomLeft.y - edgeY),
                new PointF(topRight.x + gapX, topRight.y - edgeY)};
    }

    @Override
    public void setScale(float scale) {
        ratio = scale;
    }

    @Override
    public void setTranslateX(float translateX) {
        gapX = translateX;
        gapY = translateX;
        edgeX = translateX;
        edgeY = translateX;
    }

    /** The two ends of the handle bar drawn on the given edge: the middle half of the edge. */
    @Override
    public PointF[] getPoints(Piece piece) {
        PointF[] corners = insetCorners();
        PointF a;
        PointF b;
        if (piece == lineLeft) {
            a = corners[0];
            b = corners[3];
        } else if (piece == lineTop) {
            a = corners[0];
            b = corners[1];
        } else if (piece == lineRight) {
            a = corners[1];
            b = corners[2];
        } else {
            a = corners[3];
            b = corners[2];
        }
        PointF one = new PointF();
        PointF two = new PointF();
        Piece.Orientation direction = piece.getOrientation();
        ShapeMath.interpolate(one, a, b, direction, 0.375f);
        ShapeMath.interpolate(two, a, b, direction, 0.625f);
        return new PointF[]{one, two};
    }

    /** True when the point lies inside the (convex) inset shape. */
    @Override
    public boolean containsPoint(float x, float y) {
        PointF[] corners = insetCorners();
        boolean positive = false;
        boolean negative = false;
        for (int i = 0; i < corners.length; i++) {
            PointF a = corners[i];
            PointF b = corners[(i + 1) % corners.length];
            float cross = (b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x);
            if (cross > 0) {
                positive = true;
            } else if (cross < 0) {
                negative = true;
            }
        }
        return !(positive && negative);
    }

    @Override
    public PointF getCenter() {
        PointF[] corners = insetCorners();
        return new PointF((corners[0].x + corners[1].x + corners[2].x + corners[3].x) / 4f,
                (corners[0].y + corners[1].y + corners[2].y + corners[3].y) / 4f);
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

    /** The inset outline, its corners rounded by {@link #ratio} pixels. */
    @Override
    public Path getPath() {
        PointF[] corners = insetCorners();
        Path path = new Path();
        if (ratio <= 0f) {
            path.moveTo(corners[0].x, corners[0].y);
            for (int i = 1; i < corners.length; i++) {
                path.lineTo(corners[i].x, corners[i].y);
            }
            path.close();
            return path;
        }
        for (int i = 0; i < corners.length; i++) {
            PointF previous = corners[(i + corners.length - 1) % corners.length];
            PointF corner = corners[i];
            PointF next = corners[(i + 1) % corners.length];
            PointF in = new PointF();
            PointF out = new PointF();
            float toPrevious = ShapeMath.distance(corner, previous);
            float toNext = ShapeMath.distance(corner, next);
            ShapeMath.interpolate(in, corner, previous, Piece.Orientation.HORIZONTAL,
                    toPrevious == 0f ? 0f : Math.min(0.5f, ratio / toPrevious));
            ShapeMath.interpolate(out, corner, next, Piece.Orientation.HORIZONTAL,
                    toNext == 0f ? 0f : Math.min(0.5f, ratio / toNext));
            if (i == 0) {
                path.moveTo(in.x, in.y);
            } else {
                path.lineTo(in.x, in.y);
            }
            path.quadTo(corner.x, corner.y, out.x, out.y);
        }
        path.close();
        return path;
    }

    @Override
    public float getTop() {
        PointF[] corners = insetCorners();
        return Math.min(corners[0].y, corners[1].y);
    }

    @Override
    public float getBottom() {
        PointF[] corners = insetCorners();
        return Math.max(corners[2].y, corners[3].y);
    }

    @Override
    public float getLeft() {
        PointF[] corners = insetCorners();
        return Math.min(corners[0].x, corners[3].x);
    }

    @Override
    public float getRight() {
        PointF[] corners = insetCorners();
        return Math.max(corners[1].x, corners[2].x);
    }

    @Override
    public float getScale() {
        return ratio;
    }

    /** The size of the inset shape (shoelace formula). */
    @Override
    public float getArea() {
        PointF[] corners = insetCorners();
        float sum = 0f;
        for (int i = 0; i < corners.length; i++) {
            PointF a = corners[i];
            PointF b = corners[(i + 1) % corners.length];
            sum += a.x * b.y - b.x * a.y;
        }
        return Math.abs(sum) / 2f;
    }

    /** The angle of the top edge, in degrees. */
    @Override
    public float getRotation() {
        refresh();
        return (float) Math.toDegrees(Math.atan2(bottomRight.y - topLeft.y, bottomRight.x - topLeft.x));
    }
}
