package app.loader.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

/**
 * The views' name for Glide's {@link RequestBuilder}, built on a request factory's manager. A
 * model written to {@link #model} with {@link #modelSet} is what the request loads.
 */
public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    public Object model;
    public boolean modelSet;

    public ImageRequest(Glide glide, ImageRequestFactory factory, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, factory.manager, transcodeClass, context);
    }

    @NonNull
    @Override
    public <Y extends Target<TranscodeType>> Y into(@NonNull Y target) {
        if (modelSet) {
            // Hand the model to Glide first; load() may return a copy, which then has no model
            // of its own left to set.
            modelSet = false;
            return load(model).into(target);
        }
        return super.into(target);
    }
}
