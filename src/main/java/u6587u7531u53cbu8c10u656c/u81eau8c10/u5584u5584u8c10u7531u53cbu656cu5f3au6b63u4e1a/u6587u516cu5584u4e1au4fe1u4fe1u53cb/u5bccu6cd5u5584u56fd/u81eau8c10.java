/*
 * Adapts a fixed-size Glide CustomTarget to two abstract callbacks for subclasses. When a resource
 * is ready it is passed on with Glide's transition wrapped in u6587u7531u53cbu8c10u656c_2. When a
 * load is cleared its placeholder is passed straight to 自国由强善和文.
 */
package u6587u7531u53cbu8c10u656c.u81eau8c10.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a.u6587u516cu5584u4e1au4fe1u4fe1u53cb.u5bccu6cd5u5584u56fd;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import u6587u7531u53cbu8c10u656c.u81eau8c10.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a.u6587u516cu5584u4e1au4fe1u4fe1u53cb.u8c10u56fdu660eu81eau5f3a.u6587u7531u53cbu8c10u656c_2;

/**
 * The obfuscated name of Glide's {@link CustomTarget} (served: com.github.bumptech.glide) with its
 * obfuscated callbacks: 文由友谐敬 = onResourceReady, 自国由强善和文 = onLoadCleared.
 */
public abstract class u81eau8c10 extends CustomTarget<Object> {

    /**
     * Width and height are the size Glide is asked to load at, handed unchanged to CustomTarget.
     */
    public u81eau8c10(int width, int height) {
        super(width, height);
    }

    public abstract void 文由友谐敬(@NonNull Object resource, u6587u7531u53cbu8c10u656c_2 transition);

    public abstract void 自国由强善和文(@Nullable Drawable placeholder);

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        // A new wrapper is made on each call, and it keeps the transition as given, null included.
        文由友谐敬(resource, new u6587u7531u53cbu8c10u656c_2(transition));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        自国由强善和文(placeholder);
    }
}
