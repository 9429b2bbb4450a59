/*
 * Keeps a plain float copy of each of the nine stage filters' values next to the filter group
 * itself. The constructor takes a first snapshot and updateStageValues refreshes it, so the fields
 * match the filters only as of the last call.
 */
package app.common.ui.mixing;

import java.util.List;

import app.filter.FilterGroup;
import imaging.render.pipeline.core.engine.filters.EighthStageFilter;
import imaging.render.pipeline.core.engine.filters.FifthStageFilter;
import imaging.render.pipeline.core.engine.filters.FirstStageFilter;
import imaging.render.pipeline.core.engine.filters.FourthStageFilter;
import imaging.render.pipeline.core.engine.filters.NinthStageFilter;
import imaging.render.pipeline.core.engine.filters.SecondStageFilter;
import imaging.render.pipeline.core.engine.filters.SeventhStageFilter;
import imaging.render.pipeline.core.engine.filters.SixthStageFilter;
import imaging.render.pipeline.core.engine.filters.ThirdStageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The colour-mixing filter (the nine stages of {@link FilterGroup}) with the current value of each
 * stage, so that the confirm render can rebuild it on a fresh group.
 */
public class MixingFilterGroup extends FilterGroup {
    /**
     * Field initializers run after the super constructor, so getFilters already returns the built
     * stages when this is read.
     */
    public final List<GPUImageFilter> filters = getFilters();
    public float firstStageValue;
    public float secondStageValue;
    public float thirdStageValue;
    public float fourthStageValue;
    public float fifthStageValue;
    public float sixthStageValue;
    public float seventhStageValue;
    public float eighthStageValue;
    public float ninthStageValue;
    public float ninthStageSecondValue;

    public MixingFilterGroup() {
        super();
        updateStageValues();
    }

    /**
     * Reads each stage's current value from its filter (after an adjustment).
     */
    public void updateStageValues() {
        // Indexes 0 through 8 are cast to the nine stage classes in order; a different class at an
        // index throws ClassCastException, and a list with fewer than nine entries throws
        // IndexOutOfBoundsException.
        firstStageValue = ((FirstStageFilter) filters.get(0)).value;
        secondStageValue = ((SecondStageFilter) filters.get(1)).value;
        thirdStageValue = ((ThirdStageFilter) filters.get(2)).value;
        fourthStageValue = ((FourthStageFilter) filters.get(3)).value;
        fifthStageValue = ((FifthStageFilter) filters.get(4)).value;
        sixthStageValue = ((SixthStageFilter) filters.get(5)).value;
        seventhStageValue = ((SeventhStageFilter) filters.get(6)).value;
        eighthStageValue = ((EighthStageFilter) filters.get(7)).value;
        ninthStageValue = ((NinthStageFilter) filters.get(8)).value;
        // The ninth stage is the only one with two values, so both are read from the same filter
        // at index 8.
        ninthStageSecondValue = ((NinthStageFilter) filters.get(8)).secondValue;
    }
}
