/*
 * Renders the layout's bitmap through a filter chosen from the layout's current filter and hands
 * the result back on the main thread. run builds an ImageProcessor from the context. If the
 * current filter is a MixingFilterGroup, it copies the nine stage values into a new group;
 * otherwise it uses a plain ImageFilter. It then queues that filter on the processor's renderer,
 * sets the image, reads the filtered bitmap and posts it with the layout to the main looper.
 */
package app.common.ui.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

import app.common.ui.mixing.MixingFilterGroup;
import imaging.render.pipeline.core.engine.FilterRenderer;
import imaging.render.pipeline.core.engine.ImageProcessor;
import imaging.render.pipeline.core.engine.SetFilterTask;
import imaging.render.pipeline.core.engine.filters.EighthStageFilter;
import imaging.render.pipeline.core.engine.filters.FifthStageFilter;
import imaging.render.pipeline.core.engine.filters.FirstStageFilter;
import imaging.render.pipeline.core.engine.filters.FourthStageFilter;
import imaging.render.pipeline.core.engine.filters.ImageFilter;
import imaging.render.pipeline.core.engine.filters.NinthStageFilter;
import imaging.render.pipeline.core.engine.filters.SecondStageFilter;
import imaging.render.pipeline.core.engine.filters.SeventhStageFilter;
import imaging.render.pipeline.core.engine.filters.SixthStageFilter;
import imaging.render.pipeline.core.engine.filters.ThirdStageFilter;

import java.util.Objects;

/**
 * Both fields are fixed at construction and read only inside run, so one instance renders one
 * layout with one context.
 */
public final class AppConfigViewModel implements Runnable {
    public final ColorMixingLayout layout;
    public final Context context;

    public AppConfigViewModel(ColorMixingLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void run() {
        ColorMixingLayout layout = this.layout;
        Context context = this.context;
        Objects.requireNonNull(layout);
        ImageProcessor processor = new ImageProcessor(context);
        // A null currentFilter passes this cast and fails the instanceof test below, so it falls
        // to the plain-filter branch; a non-null value that is not an ImageFilter throws
        // ClassCastException here.
        ImageFilter currentFilter = (ImageFilter) layout.currentFilter;
        if (currentFilter instanceof MixingFilterGroup) {
            MixingFilterGroup source = (MixingFilterGroup) currentFilter;
            Objects.requireNonNull(source);
            // Render with a fresh filter group that carries the layout's values
            MixingFilterGroup copy = new MixingFilterGroup();
            float first = source.firstStageValue;
            copy.firstStageValue = first;
            // Each stage follows the same pattern: store the value on the group, then on the stage
            // filter at its fixed list index (0 for the first through 8 for the ninth), then push
            // it to the filter's uniform with setFloat. The casts assume the new group's list
            // holds the stage types in that order.
            FirstStageFilter firstFilter = (FirstStageFilter) copy.filters.get(0);
            firstFilter.value = first;
            firstFilter.setFloat(firstFilter.valueLocation, first);
            float second = source.secondStageValue;
            copy.secondStageValue = second;
            SecondStageFilter secondFilter = (SecondStageFilter) copy.filters.get(1);
            secondFilter.value = second;
            secondFilter.setFloat(secondFilter.valueLocation, second);
            // The third and seventh stages go through setValue rather than the field-plus-setFloat
            // steps used by the other stages.
            float third = copy.thirdStageValue = source.thirdStageValue;
            ((ThirdStageFilter) copy.filters.get(2)).setValue(third);
            float fourth = source.fourthStageValue;
            copy.fourthStageValue = fourth;
            FourthStageFilter fourthFilter = (FourthStageFilter) copy.filters.get(3);
            fourthFilter.value = fourth;
            fourthFilter.setFloat(fourthFilter.valueLocation, fourth);
            float fifth = source.fifthStageValue;
            copy.fifthStageValue = fifth;
            FifthStageFilter fifthFilter = (FifthStageFilter) copy.filters.get(4);
            fifthFilter.value = fifth;
            fifthFilter.setFloat(fifthFilter.valueLocation, fifth);
            float sixth = source.sixthStageValue;
            copy.sixthStageValue = sixth;
            SixthStageFilter sixthFilter = (SixthStageFilter) copy.filters.get(5);
            sixthFilter.value = sixth;
            sixthFilter.setFloat(sixthFilter.valueLocation, sixth);
            float seventh = copy.seventhStageValue = source.seventhStageValue;
            ((SeventhStageFilter) copy.filters.get(6)).setValue(seventh);
            float eighth = source.eighthStageValue;
            copy.eighthStageValue = eighth;
            EighthStageFilter eighthFilter = (EighthStageFilter) copy.filters.get(7);
            eighthFilter.value = eighth;
            eighthFilter.setFloat(eighthFilter.valueLocation, eighth);
            float ninth = source.ninthStageValue;
            copy.ninthStageValue = ninth;
            NinthStageFilter ninthFilter = (NinthStageFilter) copy.filters.get(8);
            ninthFilter.value = ninth;
            ninthFilter.setFloat(ninthFilter.valueLocation, ninth);
            // The filter at index 8 takes two values; this second one goes to its own field and
            // uniform location, apart from the ninth value set just above.
            float ninthSecond = source.ninthStageSecondValue;
            copy.ninthStageSecondValue = ninthSecond;
            NinthStageFilter ninthFilterAgain = (NinthStageFilter) copy.filters.get(8);
            ninthFilterAgain.secondValue = ninthSecond;
            ninthFilterAgain.setFloat(ninthFilterAgain.secondValueLocation, ninthSecond);
            // The filter is both assigned to the processor and queued as a SetFilterTask on the
            // renderer's draw queue, and requestRender asks for a draw to run that task.
            processor.filter = copy;
            FilterRenderer renderer = processor.renderer;
            renderer.runOnDraw(new SetFilterTask(renderer, copy));
            processor.requestRender();
        } else {
            // Without a mixing group the image is drawn through a default ImageFilter, with no
            // stage values applied.
            ImageFilter plainFilter = processor.filter = new ImageFilter();
            FilterRenderer renderer = processor.renderer;
            renderer.runOnDraw(new SetFilterTask(renderer, plainFilter));
            processor.requestRender();
        }
        // The image is set only after the filter is queued, and the filtered bitmap is read last.
        processor.setImage(layout.bitmap);
        Bitmap bitmap = processor.getFilteredBitmap();
        // The Handler is bound to the main looper, so the DefaultClickListener built from the
        // layout and the bitmap runs on the main thread whichever thread called run.
        new Handler(Looper.getMainLooper()).post(new DefaultClickListener(layout, bitmap));
    }
}
