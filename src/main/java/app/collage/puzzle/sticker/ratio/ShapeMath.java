package app.collage.puzzle.sticker.ratio;

import android.graphics.PointF;

import com.xiaopo.flying.puzzle.slant.CrossoverPointF;

import app.puzzle.grid.support.Piece;

/** Point helpers of the slant collage layout. */
public final class ShapeMath {

    /** Scratch point shared by the outline builders. */
    public static PointF pivot = new PointF();

    private ShapeMath() {
    }

    public static float distance(PointF one, PointF two) {
        return (float) Math.hypot(two.x - one.x, two.y - one.y);
    }

    /**
     * Sets dst to the point at the ratio of the way from start to end. The direction names the
     * axis the segment mainly runs along; a segment of no length gives start.
     */
    public static void interpolate(PointF dst, PointF start, PointF end, Piece.Orientation direction, float ratio) {
        float along = direction == Piece.Orientation.HORIZONTAL ? end.x - start.x : end.y - start.y;
        if (along == 0f && distance(start, end) == 0f) {
            dst.set(start.x, start.y);
            return;
        }
        dst.x = start.x + (end.x - start.x) * ratio;
        dst.y = start.y + (end.y - start.y) * ratio;
    }

    /** Where the two (endless) lines through the given points cross; start of a when parallel. */
    public static CrossoverPointF intersection(PointF a1, PointF a2, PointF b1, PointF b2) {
        float d = (a1.x - a2.x) * (b1.y - b2.y) - (a1.y - a2.y) * (b1.x - b2.x);
        if (Math.abs(d) < 1e-6f) {
            return new CrossoverPointF(a1.x, a1.y);
        }
        float t = ((a1.x - b1.x) * (b1.y - b2.y) - (a1.y - b1.y) * (b1.x - b2.x)) / d;
        return new CrossoverPointF(a1.x + t * (a2.x - a1.x), a1.y + t * (a2.y - a1.y));
    }

    /** Distance from the point to the segment from a to b. */
    public static float distanceToSegment(float x, float y, PointF a, PointF b) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float lengthSquared = dx * dx + dy * dy;
        float t = lengthSquared == 0f ? 0f : ((x - a.x) * dx + (y - a.y) * dy) / lengthSquared;
        t = Math.max(0f, Math.min(1f, t));
        return (float) Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy));
    }
}
