package app.collage.puzzle.sticker.ratio;

import android.graphics.PointF;
import android.graphics.RectF;

import app.puzzle.grid.support.Piece;

/**
 * A dividing line of a slant collage layout. A mostly horizontal line runs from a point on its
 * {@link #attachStart} line (on the left) to a point on its {@link #attachEnd} line (on the
 * right); each point is kept as a ratio along that line, so the layout follows when the lines it
 * rests on move or the outer bounds change. The four outer lines have fixed corners instead,
 * given as fractions of the outer bounds.
 * <p>
 * Implements the line interface {@link Piece} of this copy of the collage library (see
 * {@link app.collage.puzzle.sticker.straight.StraightLine} for the meaning of its methods).
 */
public class SlantLine implements Piece {

    public final Orientation direction;
    public final RectF outer;
    public SlantLine attachStart;
    public SlantLine attachEnd;
    public float startRatio;
    public float endRatio;
    /** Fixed ends of an outer line, as fractions of the outer bounds; null for inner lines. */
    public PointF fixedStart;
    public PointF fixedEnd;
    public Piece neighbor;
    public float savedStartRatio;
    public float savedEndRatio;

    public SlantLine(RectF outer, Orientation direction) {
        this.outer = outer;
        this.direction = direction;
    }

    public PointF startPoint() {
        if (fixedStart != null) {
            return new PointF(outer.left + outer.width() * fixedStart.x, outer.top + outer.height() * fixedStart.y);
        }
        return pointOn(attachStart, startRatio);
    }

    public PointF endPoint() {
        if (fixedEnd != null) {
            return new PointF(outer.left + outer.width() * fixedEnd.x, outer.top + outer.height() * fixedEnd.y);
        }
        return pointOn(attachEnd, endRatio);
    }

    public static PointF pointOn(SlantLine line, float ratio) {
        PointF point = new PointF();
        ShapeMath.interpolate(point, line.startPoint(), line.endPoint(), line.direction, ratio);
        return point;
    }

    /** The ratio along this line of the given point, which is taken to lie on it. */
    public float ratioOf(PointF point) {
        float length = ShapeMath.distance(startPoint(), endPoint());
        return length == 0f ? 0f : ShapeMath.distance(startPoint(), point) / length;
    }

    @Override
    public boolean checkBounds(float x, float y, float extra) {
        return ShapeMath.distanceToSegment(x, y, startPoint(), endPoint()) <= extra;
    }

    @Override
    public boolean isInside(float x, float y) {
        return checkBounds(x, y, 0.5f);
    }

    @Override
    public PointF getAnchor() {
        return startPoint();
    }

    /** Exchanges the end ratios of two inner lines of the same direction. */
    @Override
    public void swapWith(Piece other) {
        if (other instanceof SlantLine && ((SlantLine) other).direction == direction) {
            SlantLine line = (SlantLine) other;
            float start = line.startRatio;
            float end = line.endRatio;
            line.startRatio = startRatio;
            line.endRatio = endRatio;
            startRatio = start;
            endRatio = end;
        }
    }

    @Override
    public Piece getNeighbor() {
        return neighbor;
    }

    @Override
    public PointF getCenter() {
        PointF start = startPoint();
        PointF end = endPoint();
        return new PointF((start.x + end.x) / 2f, (start.y + end.y) / 2f);
    }

    @Override
    public float getHeight() {
        return Math.abs(endPoint().y - startPoint().y);
    }

    @Override
    public float getY() {
        return Math.min(startPoint().y, endPoint().y);
    }

    @Override
    public Piece copy() {
        SlantLine line = new SlantLine(outer, direction);
        line.attachStart = attachStart;
        line.attachEnd = attachEnd;
        line.startRatio = startRatio;
        line.endRatio = endRatio;
        line.fixedStart = fixedStart;
        line.fixedEnd = fixedEnd;
        line.neighbor = neighbor;
        return line;
    }

    /**
     * Slides both ends along the lines they rest on: a mostly horizontal line by dy, a mostly
     * vertical one by dx. Outer lines do not move.
     */
    @Override
    public void translate(float dx, float dy) {
        if (fixedStart != null || fixedEnd != null) {
            return;
        }
        startRatio += step(attachStart, dx, dy);
        endRatio += step(attachEnd, dx, dy);
    }

    private float step(SlantLine along, float dx, float dy) {
        PointF start = along.startPoint();
        PointF end = along.endPoint();
        float span = direction == Orientation.HORIZONTAL ? end.y - start.y : end.x - start.x;
        if (span == 0f) {
            return 0f;
        }
        return (direction == Orientation.HORIZONTAL ? dy : dx) / span;
    }

    @Override
    public float getX() {
        return Math.min(startPoint().x, endPoint().x);
    }

    @Override
    public Piece getParent() {
        return attachStart;
    }

    @Override
    public Piece getOriginal() {
        return attachEnd;
    }

    @Override
    public Orientation getOrientation() {
        return direction;
    }

    @Override
    public void setNeighbor(Piece neighbor) {
        this.neighbor = neighbor;
    }

    @Override
    public float getWidth() {
        return Math.abs(endPoint().x - startPoint().x);
    }

    /** Remembers the current ends, so a drag can be undone with {@link #restore()}. */
    @Override
    public void reset() {
        savedStartRatio = startRatio;
        savedEndRatio = endRatio;
    }

    public void restore() {
        startRatio = savedStartRatio;
        endRatio = savedEndRatio;
    }
}
