package app.imageloader.core.request.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.imageloader.core.request.transition.ResourceTransition;

/**
 * The name the filter thumbnails use for Glide's {@link CustomTarget} of a given size: the loaded
 * resource arrives in onResourceReady, a cleared load in onLoadCleared.
 */
public abstract class ImageTarget extends CustomTarget<Object> {

    public ImageTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onResourceReady(@NonNull Object resource, ResourceTransition transition);

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        onResourceReady(resource, new ResourceTransition(transition));
    }

    @Override
    public abstract void onLoadCleared(@Nullable Drawable placeholder);
}
