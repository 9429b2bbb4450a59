/*
 * Builds a FilterTypes renderer on the layout's bitmap, gives it the default item's filter and an
 * AutoCropRunnable task, then applies the seek bar's strength. The result is posted to
 * NotifyBitmapTask on the main looper. The steps run in a fixed order: load, apply the strength,
 * load again, render.
 */
package app.common.ui.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.common.ui.filter.FilterTools;
import com.rennelia.imagelibrary.view.FilterLayout;
import imaging.gpu.render.engine.core.AutoCropRunnable;
import imaging.gpu.render.engine.core.FilterRenderer;
import app.filter.FilterTypes;
import render.engine.core.gl.view.filter.ImageFilter;

/**
 * Renders the layout's bitmap with the filter of the default item at the
 * seek bar's strength and posts the result to the main thread.
 */
public final class FilterRunnable implements Runnable {
    public final FilterLayout filterLayout;
    public final Context context;

    public FilterRunnable(FilterLayout filterLayout, Context context) {
        this.filterLayout = filterLayout;
        this.context = context;
    }

    @Override
    public final void run() {
        FilterLayout layoutFilter = filterLayout;
        Context ctx = context;
        // Without a default item nothing is rendered and nothing is posted.
        if (layoutFilter.defaultItem != null) {
            FilterTypes filter = new FilterTypes(ctx);
            filter.setBitmap(layoutFilter.bitmap);
            ImageFilter items = layoutFilter.createFilter(layoutFilter.defaultItem.filterType);
            filter.items = items;
            FilterRenderer renderer = filter.cropRunnable;
            // The auto-crop task uses the same filter instance that was just assigned to
            // filter.items.
            renderer.setTask(new AutoCropRunnable(renderer, items));
            filter.load();
            FilterTools.Filter thisFilter = new FilterTools.Filter(items);
            // The strength is applied only when the wrapper reports the filter valid; otherwise
            // the filter renders with its own settings.
            if (thisFilter.isValid()) {
                thisFilter.apply(layoutFilter.seekBar.getProgress());
            }
            filter.load();
            Bitmap result = filter.render();
            new Handler(Looper.getMainLooper()).post(new NotifyBitmapTask(layoutFilter, result));
        }
    }

}
