package app.loader.image.load.engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The views' names for Glide's disk cache strategies. An in-memory bitmap is never written to the
 * disk cache, as Glide's own {@code load(Bitmap)} does.
 */
public final class CacheStrategy {

    public static final DiskCacheStrategy FOR_BITMAP = DiskCacheStrategy.NONE;

    private CacheStrategy() {
    }
}
