package app.collage.layout.template.grid.preset;

import app.layout.grid.table.rules.ratio.RatioView;
import app.puzzle.grid.support.Piece;

/**
 * Base of the numbered straight collage layouts of this package: the variant picks one recipe of
 * cuts, which {@link #applyLayout()} gives through the cut methods below.
 */
public abstract class BaseLayout extends RatioView {

    public final int variant;

    public BaseLayout(int variant) {
        super(variant);
        this.variant = variant;
    }

    /** The number of recipes, variants 0 to count - 1. */
    public abstract int getVariantCount();

    public abstract void applyLayout();

    @Override
    public void execute() {
        applyLayout();
    }

    /** Splits the area at the position by one line at the ratio of its height or width. */
    public void setGuidelinePercent(int position, Piece.Orientation direction, float ratio) {
        placeTarget(position, direction, ratio);
    }

    /** Cuts the area at the position into the given number of equal parts. */
    public void setConstraint(int position, int part, Piece.Orientation direction) {
        rotateTarget(position, part, direction);
    }

    /** Cuts the area at the position into a grid of hSize horizontal and vSize vertical lines. */
    public void setSpan(int position, int hSize, int vSize) {
        scaleTarget(position, hSize, vSize);
    }
}
