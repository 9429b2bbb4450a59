/*
 * Loads an image path into a square w by w bitmap through Glide, either asynchronously with the
 * result sent to a LoadCallback or by blocking on a future. Both methods build the same request: a
 * bitmap request for the path that skips the memory cache and uses empty RequestOptions.
 */
package app.editor.puzzle.sticker.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Bitmap loading helpers built on Glide, skipping the memory cache, with default options.
 */
public class ImageUtils {
    /** Loads the image at {@code path} as a {@code w} x {@code w} bitmap and reports the result to {@code callback}. */
    public static void load(Context context, int w, String path, LoadCallback callback) {
        RequestBuilder<Bitmap> request = Glide.with(context)
                .asBitmap();
        request = request.load(path);
        request.skipMemoryCache(true)
                .apply(new RequestOptions())
                .into(new SimpleTarget<Bitmap>(w, w) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;
                        // A null callback is allowed; the load still runs and its bitmap is
                        // dropped.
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

                    // Overridden with an empty body, so nothing happens when the load starts.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Receives the outcome of load: the decoded bitmap, or a bare failure signal because the error
     * drawable is not passed on.
     */
    public interface LoadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    /** Blocks until the bitmap is loaded; returns null if loading fails or is interrupted. */
    public static Bitmap loadBitmap(Context context, int w, String path) {
        try {
            RequestBuilder<Bitmap> request = Glide.with(context)
                    .asBitmap();
            request = request.load(path);
            RequestBuilder<Bitmap> configured = request.skipMemoryCache(true)
                    .apply(new RequestOptions());
            // get blocks the calling thread until Glide finishes, so this must run on a background
            // thread.
            FutureTarget<Bitmap> future = configured.submit(w, w);
            return future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
