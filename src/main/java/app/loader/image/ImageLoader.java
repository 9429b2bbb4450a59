package app.loader.image;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The views' name for Glide's entry point (served: com.github.bumptech.glide:glide):
 * {@code with(view)} is {@code Glide.with(view)}.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    @NonNull
    public static ImageRequestFactory with(@NonNull View view) {
        return new ImageRequestFactory(view);
    }
}
