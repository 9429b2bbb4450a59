/*
 * Gives Glide's request options one factory that builds options with a given disk cache strategy,
 * such as CacheStrategy.FOR_BITMAP.
 */
package app.loader.image.request;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The views' name for Glide's {@link RequestOptions}.
 */
public class LoadOptions extends RequestOptions {

    /**
     * Returns Glide's own RequestOptions, not a LoadOptions instance.
     */
    @NonNull
    public static RequestOptions ofCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return RequestOptions.diskCacheStrategyOf(strategy);
    }
}
