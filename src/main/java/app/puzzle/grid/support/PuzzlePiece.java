package app.puzzle.grid.support;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One image of a collage: a drawable placed by {@link #matrix} (from the drawable's own pixels to
 * the view) and clipped to its area {@link #shape}. {@link #bounds} is where the whole drawable
 * lies on the view; {@link #updateMatrix()} brings it up to date after the matrix changed.
 */
public class PuzzlePiece {

    public Drawable drawable;
    /** Path of the image file the drawable was decoded from. */
    public String path;
    public PieceOperations shape;
    public final Matrix matrix = new Matrix();
    /** The matrix as it was at the last {@link #updateMatrix()}, the base of {@link #setOffset}. */
    public final Matrix previousMatrix = new Matrix();
    public final RectF bounds = new RectF();

    public PuzzlePiece(Drawable drawable, PieceOperations shape, String path) {
        this.drawable = drawable;
        this.shape = shape;
        this.path = path;
        this.drawable.setBounds(0, 0, width(), height());
        fillArea();
    }

    public int width() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    public int height() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    /** Records the current matrix and recomputes {@link #bounds}. */
    public void updateMatrix() {
        bounds.set(0, 0, width(), height());
        matrix.mapRect(bounds);
        previousMatrix.set(matrix);
    }

    /** Places the drawable at the recorded matrix moved by the offset; used by animations. */
    public void setOffset(float dx, float dy) {
        matrix.set(previousMatrix);
        matrix.postTranslate(dx, dy);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.drawable.setBounds(0, 0, width(), height());
        fillArea();
    }

    /** Scales and centres the drawable so that it just covers its area. */
    public void fillArea() {
        RectF area = shape.getBounds();
        float scale = Math.max(area.width() / width(), area.height() / height());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(area.centerX() - width() * scale / 2f, area.centerY() - height() * scale / 2f);
        updateMatrix();
    }

    /** Where the drawable lies now, under the current matrix. */
    public RectF currentBounds() {
        RectF rect = new RectF(0, 0, width(), height());
        matrix.mapRect(rect);
        return rect;
    }

    /** True when the drawable covers the whole of its area. */
    public boolean isFilledArea() {
        RectF rect = currentBounds();
        RectF area = shape.getBounds();
        return rect.left <= area.left + 0.5f && rect.top <= area.top + 0.5f
                && rect.right >= area.right - 0.5f && rect.bottom >= area.bottom - 0.5f;
    }

    /**
     * The move that brings a drawable large enough for its area back over all of it, or null when
     * it is too small and must be scaled ({@link #fillArea()}).
     */
    public float[] offsetToFill() {
        RectF rect = currentBounds();
        RectF area = shape.getBounds();
        if (rect.width() < area.width() - 0.5f || rect.height() < area.height() - 0.5f) {
            return null;
        }
        float dx = 0f;
        float dy = 0f;
        if (rect.left > area.left) {
            dx = area.left - rect.left;
        } else if (rect.right < area.right) {
            dx = area.right - rect.right;
        }
        if (rect.top > area.top) {
            dy = area.top - rect.top;
        } else if (rect.bottom < area.bottom) {
            dy = area.bottom - rect.bottom;
        }
        return new float[]{dx, dy};
    }

    public boolean contains(float x, float y) {
        return shape.containsPoint(x, y);
    }

    /** Draws the drawable clipped to the area's outline. */
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(shape.getPath());
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }
}
