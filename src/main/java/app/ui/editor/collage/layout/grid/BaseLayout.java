package app.ui.editor.collage.layout.grid;

import app.layout.grid.table.rules.ratio.RatioView;
import app.puzzle.grid.support.Piece;

/**
 * Base of the numbered straight collage layouts of this package. The number given to the
 * constructor (variant, also read as type) picks one recipe of cuts. A subclass gives its recipes
 * in {@link #build()} or {@link #configure()} (both are run) and its recipe count through
 * {@link #getVariantCount()} or {@link #getColumns()}, which answer for each other.
 */
public abstract class BaseLayout extends RatioView {

    public final int variant;
    public final int type;

    public BaseLayout(int variant) {
        super(variant);
        this.variant = variant;
        this.type = variant;
    }

    /** The number of recipes; a subclass overrides this or {@link #getColumns()}. */
    public int getVariantCount() {
        return getColumns();
    }

    /** The number of recipes; a subclass overrides this or {@link #getVariantCount()}. */
    public int getColumns() {
        return getVariantCount();
    }

    public void build() {
    }

    public void configure() {
    }

    @Override
    public void execute() {
        build();
        configure();
    }

    /** Splits the area at the position by one line at the ratio of its height or width. */
    public void split(int position, Piece.Orientation direction, float ratio) {
        placeTarget(position, direction, ratio);
    }

    /** Same as {@link #split}. */
    public void setWeight(int position, Piece.Orientation direction, float ratio) {
        placeTarget(position, direction, ratio);
    }

    /** Splits the neighbouring areas at the positions by one line at the ratio. */
    public void splitMany(int[] positions, Piece.Orientation direction, float ratio) {
        placeTargets(positions, direction, ratio);
    }

    /** Same as {@link #splitMany}. */
    public void setWeights(int[] positions, Piece.Orientation direction, float ratio) {
        placeTargets(positions, direction, ratio);
    }

    /** Cuts the area at the position into the given number of equal parts. */
    public void addGuide(int position, int part, Piece.Orientation direction) {
        rotateTarget(position, part, direction);
    }

    /** Same as {@link #addGuide}. */
    public void setSpan(int position, int part, Piece.Orientation direction) {
        rotateTarget(position, part, direction);
    }

    /** Cuts the area at the position into a grid of hSize horizontal and vSize vertical lines. */
    public void place(int position, int hSize, int vSize) {
        scaleTarget(position, hSize, vSize);
    }

    /** Same as {@link #place}. */
    public void setPadding(int position, int hSize, int vSize) {
        scaleTarget(position, hSize, vSize);
    }
}
