package app.feature.ui.template.layout.grid;

import app.layout.grid.table.rules.ratio.RatioView;
import app.puzzle.grid.support.Piece;

/**
 * Base of the numbered straight collage layouts of this package: the variant picks one recipe of
 * cuts, which {@link #build()} gives through the cut methods below.
 */
public abstract class BaseLayout extends RatioView {

    public final int variant;

    public BaseLayout(int variant) {
        super(variant);
        this.variant = variant;
    }

    /** The number of recipes, variants 0 to count - 1. */
    public abstract int getVariantCount();

    public abstract void build();

    @Override
    public void execute() {
        build();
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
    public void setSpan(int position, int part, Piece.Orientation direction) {
        rotateTarget(position, part, direction);
    }

    /** Cuts the area at the position into a grid of hSize horizontal and vSize vertical lines. */
    public void setSplit(int position, int hSize, int vSize) {
        scaleTarget(position, hSize, vSize);
    }
}
