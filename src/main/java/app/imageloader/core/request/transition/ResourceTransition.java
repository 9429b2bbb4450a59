package app.imageloader.core.request.transition;

import com.bumptech.glide.request.transition.Transition;

/**
 * The name the filter thumbnails use for the transition Glide (served: com.github.bumptech.glide)
 * hands a target with its resource; it hands on to Glide's {@link Transition}.
 */
public class ResourceTransition {
    public final Transition<? super Object> transition;

    public ResourceTransition(Transition<? super Object> transition) {
        this.transition = transition;
    }
}
