package app.layout.grid.table.rules.shape;

import app.puzzle.grid.support.runner.BaseStepRunner;

/** A numbered slant collage layout; ratioIndex is the number of its recipe. */
public abstract class ShapeView extends BaseStepRunner {

    public final int ratioIndex;

    public ShapeView(int ratioIndex) {
        this.ratioIndex = ratioIndex;
    }
}
