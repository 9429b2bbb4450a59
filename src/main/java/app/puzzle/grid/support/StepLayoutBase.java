package app.puzzle.grid.support;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * What the straight and the slant collage layouts share: the outer bounds, the areas and lines that
 * the cuts make, finding and moving a line, and the areas' padding and corner radius.
 */
public abstract class StepLayoutBase<A extends PieceOperations, L extends Piece> implements PuzzleLayout {

    /** Smallest part of the outer bounds that a line move may leave to an area. */
    public static final float MIN_FRACTION = 0.05f;

    public final RectF outer = new RectF();
    public final List<A> areas = new ArrayList<>();
    public final List<L> lines = new ArrayList<>();
    public final List<L> outerLines = new ArrayList<>();
    public A outerArea;
    public float padding;
    public float radian;

    /** Adds this layout's lines, through the subclass's cut methods. */
    public abstract void execute();

    /** Width and height of every area as fractions of the outer bounds. */
    public abstract List<float[]> sizes();

    /** Puts the line back where it was before a move that would leave an area too small. */
    public abstract void restore(L line);

    @Override
    public void setOuterBounds(RectF bounds) {
        outer.set(bounds);
    }

    @Override
    public RectF getOuterBounds() {
        return new RectF(outer);
    }

    @Override
    public int getAreaCount() {
        return areas.size();
    }

    @Override
    public PieceOperations getArea(int position) {
        return areas.get(position);
    }

    @Override
    public List<Piece> getLines() {
        return new ArrayList<Piece>(lines);
    }

    @Override
    public List<Piece> getOuterLines() {
        return new ArrayList<Piece>(outerLines);
    }

    @Override
    public Piece findLine(float x, float y, float extra) {
        for (L line : lines) {
            if (line.checkBounds(x, y, extra)) {
                return line;
            }
        }
        return null;
    }

    @Override
    public boolean moveLine(Piece piece, float dx, float dy) {
        // Only this layout's own lines move; the list holds nothing else.
        int index = lines.indexOf(piece);
        if (index < 0) {
            return false;
        }
        L line = lines.get(index);
        List<float[]> before = sizes();
        line.reset();
        line.translate(dx, dy);
        List<float[]> after = sizes();
        for (int i = 0; i < areas.size(); i++) {
            for (int k = 0; k < 2; k++) {
                if (after.get(i)[k] < MIN_FRACTION && after.get(i)[k] < before.get(i)[k]) {
                    restore(line);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void setPadding(float padding) {
        this.padding = padding;
        for (A area : areas) {
            area.setTranslateX(padding);
        }
    }

    @Override
    public float getPadding() {
        return padding;
    }

    @Override
    public void setRadian(float radian) {
        this.radian = radian;
        for (A area : areas) {
            area.setScale(radian);
        }
    }

    @Override
    public float getRadian() {
        return radian;
    }
}
