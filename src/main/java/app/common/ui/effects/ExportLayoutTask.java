package app.common.ui.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.rennelia.imagelibrary.view.FilterLayout;

import java.io.File;
import java.util.Objects;

import app.editor.filter.model.DrawableGroup;
import app.util.FileDeleter;
import compress.image.core.CompressBuilder;
import compress.image.core.result.file.CompressResult;
import imagefilter.gpu.core.render.base.FilterImage;
import imagefilter.gpu.core.render.base.FilterRenderer;
import imagefilter.gpu.core.render.base.SetFilterRunnable;
import render.engine.core.gl.view.filter.ImageFilter;

public final class ExportLayoutTask implements Runnable {
    public final FilterLayout layout;
    public final Context context;
    public final Handler handler;

    public ExportLayoutTask(FilterLayout layout, Context context, Handler handler) {
        this.layout = layout;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void run() {
        FilterLayout filterLayout = layout;
        Context context = this.context;
        Handler handler = this.handler;
        Objects.requireNonNull(filterLayout);
        try {
            // A mutable ARGB_8888 copy goes to the filter image, so layout.bitmap is never passed
            // to the renderer.
            Bitmap copyBitmap = filterLayout.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            StringBuilder sb = new StringBuilder();
            sb.append(filterLayout.getContext().getCacheDir().getAbsolutePath());
            sb.append(File.separator);
            sb.append("test");
            String sb2 = sb.toString();
            FileDeleter.deleteDirectory(sb2);
            File ensureDirectory = FilterLayout.ensureDirectory(sb2);
            FilterImage filterImage = new FilterImage(context);
            filterImage.setBitmap(copyBitmap);
            int i = 0;
            // Render every filter item over the source copy and save the result as WebP
            while (i < filterLayout.items.size() && ensureDirectory != null && ensureDirectory.exists()) {
                DrawableGroup filterItem = filterLayout.items.get(i);
                // The filter is stored on the image and queued with runOnDraw, and a render is
                // requested, before the filtered bitmap is read.
                ImageFilter filter = filterImage.filter = filterLayout.createFilter(filterItem.filterType);
                FilterRenderer renderer = filterImage.renderer;
                renderer.runOnDraw(new SetFilterRunnable(renderer, filter));
                filterImage.requestRender();
                Bitmap filteredBitmap = filterImage.getFilteredBitmap();
                Context context2 = filterLayout.getContext();
                CompressBuilder builder = new CompressBuilder(context2, null, filteredBitmap, null, null);
                builder.quality = 60;
                builder.lossless = true;
                String path = ensureDirectory.getPath();
                builder.targetDir = path;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
                builder.format = format;
                CompressResult result = new CompressResult();
                builder.compress(result);
                // The path is stored before the post, so the index being notified already has its
                // file.
                filterItem.path = result.getFile().getPath();
                handler.post(new NotifyItemRunnable(filterLayout, i));
                // Each filtered bitmap is recycled once it is compressed; the shared copy is
                // recycled only after the loop.
                filteredBitmap.recycle();
                i++;
            }
            copyBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
