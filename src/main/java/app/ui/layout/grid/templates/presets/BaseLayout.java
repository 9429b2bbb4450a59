package app.ui.layout.grid.templates.presets;

import app.layout.grid.table.rules.ratio.RatioView;
import app.puzzle.grid.support.Piece;

/**
 * Base of the numbered straight collage layouts of this package: the mode picks one recipe of
 * cuts, which {@link #configure()} gives through the cut methods below.
 */
public abstract class BaseLayout extends RatioView {

    public final int mode;

    public BaseLayout(int mode) {
        super(mode);
        this.mode = mode;
    }

    /** The number of recipes, modes 0 to count - 1. */
    public abstract int getLayoutId();

    public abstract void configure();

    @Override
    public void execute() {
        configure();
    }

    /** Splits the area at the position by one line at the ratio of its height or width. */
    public void setWeight(int position, Piece.Orientation direction, float ratio) {
        placeTarget(position, direction, ratio);
    }

    /** Cuts the area at the position into the given number of equal parts. */
    public void addSpan(int position, int part, Piece.Orientation direction) {
        rotateTarget(position, part, direction);
    }

    /** Cuts the area at the position into a grid of hSize horizontal and vSize vertical lines. */
    public void setDimensions(int position, int hSize, int vSize) {
        scaleTarget(position, hSize, vSize);
    }
}
