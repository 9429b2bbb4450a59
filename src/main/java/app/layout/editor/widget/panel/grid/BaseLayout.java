package app.layout.editor.widget.panel.grid;

import app.layout.grid.table.rules.ratio.RatioView;
import app.puzzle.grid.support.Piece;

/**
 * Base of the numbered straight collage layouts of this package: the layout type picks one recipe
 * of cuts, which {@link #layoutChildren()} gives through the cut methods below.
 */
public abstract class BaseLayout extends RatioView {

    public final int layoutType;

    public BaseLayout(int layoutType) {
        super(layoutType);
        this.layoutType = layoutType;
    }

    /** The number of recipes, types 0 to count - 1. */
    public abstract int getChildCount();

    public abstract void layoutChildren();

    @Override
    public void execute() {
        layoutChildren();
    }

    /** Splits the area at the position by one line at the ratio of its height or width. */
    public void setWeight(int position, Piece.Orientation direction, float ratio) {
        placeTarget(position, direction, ratio);
    }

    /** Splits the neighbouring areas at the positions by one line at the ratio. */
    public void setWeights(int[] positions, Piece.Orientation direction, float ratio) {
        placeTargets(positions, direction, ratio);
    }

    /** Cuts the area at the position into the given number of equal parts. */
    public void setGroup(int position, int part, Piece.Orientation direction) {
        rotateTarget(position, part, direction);
    }

    /** Cuts the area at the position into a grid of hSize horizontal and vSize vertical lines. */
    public void setSpan(int position, int hSize, int vSize) {
        scaleTarget(position, hSize, vSize);
    }
}
