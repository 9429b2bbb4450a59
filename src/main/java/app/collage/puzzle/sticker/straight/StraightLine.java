package app.collage.puzzle.sticker.straight;

import android.graphics.PointF;
import android.graphics.RectF;

import app.puzzle.grid.support.Piece;

/**
 * A horizontal or vertical dividing line of a straight collage layout. Its place is kept as a
 * fraction of the layout's outer bounds, so the layout can be resized without losing the split.
 * It begins on {@link #attachStart} and ends on {@link #attachEnd}, two lines of the other
 * direction.
 * <p>
 * The line interface of this copy of the collage library is {@link Piece}: checkBounds is the hit
 * test, getAnchor the start point, getCenter the middle point, getParent/getOriginal the lines it
 * is attached to, reset remembers the place before a drag and translate moves the line.
 */
public class StraightLine implements Piece {

    public final Orientation direction;
    /** The outer bounds of the layout, shared by all its lines. */
    public final RectF outer;
    /** Place across the outer bounds: 0 is the left/top edge, 1 the right/bottom edge. */
    public float fraction;
    public StraightLine attachStart;
    public StraightLine attachEnd;
    /** A parallel line this one is paired with; see {@link #setNeighbor}. */
    public Piece neighbor;
    /** The fraction remembered by {@link #reset()}. */
    public float savedFraction;

    public StraightLine(RectF outer, Orientation direction, float fraction) {
        this.outer = outer;
        this.direction = direction;
        this.fraction = fraction;
        this.savedFraction = fraction;
    }

    /** The x of a vertical line or the y of a horizontal line. */
    public float position() {
        return direction == Orientation.HORIZONTAL
                ? outer.top + outer.height() * fraction
                : outer.left + outer.width() * fraction;
    }

    public float startCoordinate() {
        return attachStart == null ? (direction == Orientation.HORIZONTAL ? outer.left : outer.top)
                : attachStart.position();
    }

    public float endCoordinate() {
        return attachEnd == null ? (direction == Orientation.HORIZONTAL ? outer.right : outer.bottom)
                : attachEnd.position();
    }

    @Override
    public boolean checkBounds(float x, float y, float extra) {
        if (direction == Orientation.HORIZONTAL) {
            return Math.abs(y - position()) <= extra && x >= startCoordinate() && x <= endCoordinate();
        }
        return Math.abs(x - position()) <= extra && y >= startCoordinate() && y <= endCoordinate();
    }

    /** True when the point lies exactly on the line. */
    @Override
    public boolean isInside(float x, float y) {
        return checkBounds(x, y, 0f);
    }

    @Override
    public PointF getAnchor() {
        return direction == Orientation.HORIZONTAL
                ? new PointF(startCoordinate(), position())
                : new PointF(position(), startCoordinate());
    }

    /** Exchanges the places of two parallel straight lines. */
    @Override
    public void swapWith(Piece other) {
        if (other instanceof StraightLine && ((StraightLine) other).direction == direction) {
            StraightLine line = (StraightLine) other;
            float f = line.fraction;
            line.fraction = fraction;
            fraction = f;
        }
    }

    @Override
    public Piece getNeighbor() {
        return neighbor;
    }

    @Override
    public PointF getCenter() {
        float middle = (startCoordinate() + endCoordinate()) / 2f;
        return direction == Orientation.HORIZONTAL
                ? new PointF(middle, position())
                : new PointF(position(), middle);
    }

    @Override
    public float getHeight() {
        return direction == Orientation.HORIZONTAL ? 0f : endCoordinate() - startCoordinate();
    }

    @Override
    public float getY() {
        return direction == Orientation.HORIZONTAL ? position() : startCoordinate();
    }

    @Override
    public Piece copy() {
        StraightLine line = new StraightLine(outer, direction, fraction);
        line.attachStart = attachStart;
        line.attachEnd = attachEnd;
        line.neighbor = neighbor;
        return line;
    }

    /** Moves the line across its direction: a horizontal line by dy, a vertical one by dx. */
    @Override
    public void translate(float dx, float dy) {
        if (direction == Orientation.HORIZONTAL) {
            if (outer.height() > 0) {
                fraction += dy / outer.height();
            }
        } else if (outer.width() > 0) {
            fraction += dx / outer.width();
        }
    }

    @Override
    public float getX() {
        return direction == Orientation.HORIZONTAL ? startCoordinate() : position();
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
        return direction == Orientation.HORIZONTAL ? endCoordinate() - startCoordinate() : 0f;
    }

    /** Remembers the current place, so a drag can be undone with {@link #restore()}. */
    @Override
    public void reset() {
        savedFraction = fraction;
    }

    public void restore() {
        fraction = savedFraction;
    }
}
