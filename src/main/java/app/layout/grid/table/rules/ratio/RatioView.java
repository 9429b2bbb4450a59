package app.layout.grid.table.rules.ratio;

import app.puzzle.grid.support.executor.StepExecutorBase;

/**
 * A numbered straight collage layout: the grid presets are its subclasses, and ratioIndex is the
 * number of the preset's recipe.
 */
public abstract class RatioView extends StepExecutorBase {

    public final int ratioIndex;

    public RatioView(int ratioIndex) {
        this.ratioIndex = ratioIndex;
    }
}
