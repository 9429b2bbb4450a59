package app.loader.image;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The views' name for Glide's {@link RequestManager} of a view: {@code loader} is the Glide
 * instance, {@code manager} the view's request manager.
 */
public class ImageRequestFactory {

    public final Glide loader;
    public final RequestManager manager;
    public final Context context;

    public ImageRequestFactory(@NonNull View view) {
        this.context = view.getContext();
        this.loader = Glide.get(context);
        this.manager = Glide.with(view);
    }

    /**
     * A drawable request for a file path or URL (raw, so it goes into any Glide target).
     */
    @SuppressWarnings("rawtypes")
    public RequestBuilder load(String path) {
        return manager.load(path);
    }
}
