package u6587u7531u53cbu8c10u656c.u81eau8c10.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a.u6587u516cu5584u4e1au4fe1u4fe1u53cb.u8c10u56fdu660eu81eau5f3a;

import com.bumptech.glide.request.transition.Transition;

/**
 * The obfuscated name under which the filter thumbnails reach Glide's transition (served:
 * com.github.bumptech.glide); it hands on to Glide's {@link Transition}.
 */
public class u6587u7531u53cbu8c10u656c_2 {
    public final Transition<? super Object> transition;

    public u6587u7531u53cbu8c10u656c_2(Transition<? super Object> transition) {
        this.transition = transition;
    }
}
