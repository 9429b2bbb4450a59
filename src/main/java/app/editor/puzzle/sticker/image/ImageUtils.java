package app.editor.puzzle.sticker.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;

import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import app.image.loader.load.engine.ImageOptions;
import app.image.loader.util.ExecutorUtil;
import app.image.loader.view.RequestFuture;
import app.image.loader.view.bounds.BoundsRectDrawable;
import app.image.loader.view.transition.Transition;

/**
 * Bitmap loading helpers built on ImageLoader with disk caching and default options.
 */
public class ImageUtils {
    /** Loads the image at {@code path} as a {@code w} x {@code w} bitmap and reports the result to {@code callback}. */
    public static void load(Context context, int w, String path, LoadCallback callback) {
        ImageRequest request = ImageLoader.with(context)
                .load();
        // The source and its isSourceSet flag are set together.
        request.source = path;
        request.isSourceSet = true;
        ((ImageRequest) ((ImageRequest) request.diskCache(true))
                .apply(ImageOptions.DEFAULT))
                .into(new BoundsRectDrawable(w, w) {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        // The loaded resource is assumed to be a Bitmap; any other type throws
                        // ClassCastException here.
                        Bitmap bitmap = (Bitmap) resource;
                        // A null callback is allowed; the result is then dropped.
                        if (callback != null) {
                            callback.onSuccess(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable error) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    // Left empty, so no placeholder is shown while loading.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                    }
                });
    }

    public interface LoadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    /** Blocks until the bitmap is loaded; returns null if loading fails or is interrupted. */
    public static Bitmap loadBitmap(Context context, int w, String path) {
        try {
            ImageRequest request = ImageLoader.with(context)
                    .load();
            request.source = path;
            request.isSourceSet = true;
            ImageRequest configured = (ImageRequest) ((ImageRequest) request.diskCache(true))
                    .apply(ImageOptions.DEFAULT);
            RequestFuture future = new RequestFuture(w, w);
            // The future is passed as both target and listener, so the result and any failure
            // reach it.
            configured.loadInto(future, future, configured, ExecutorUtil.DIRECT);
            // get() blocks the calling thread until the load finishes or fails.
            return (Bitmap) future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
