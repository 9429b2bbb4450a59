/*
 * Receives a loaded resource through the overridden callback, casts it to a Drawable and shows it
 * in the held view holder's mirror image. The width and height go straight to the superclass, and
 * the holder is kept in a public final field.
 */
package app.common.ui.effects;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennelia.imagelibrary.view.FilterLayout;
import u6587u7531u53cbu8c10u656c.u81eau8c10.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a.u6587u516cu5584u4e1au4fe1u4fe1u53cb.u5bccu6cd5u5584u56fd.u81eau8c10;
import u6587u7531u53cbu8c10u656c.u81eau8c10.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a.u6587u516cu5584u4e1au4fe1u4fe1u53cb.u8c10u56fdu660eu81eau5f3a.u6587u7531u53cbu8c10u656c_2;

public class DrawableTarget extends u81eau8c10 {
    public final FilterLayout.FilterViewHolder target;

    public DrawableTarget(FilterLayout.FilterAdapter adapter,int width,int height,FilterLayout.FilterViewHolder target) {
        super(width, height);
        this.target = target;
    }

    @Override
    public void 文由友谐敬(@NonNull Object resource, u6587u7531u53cbu8c10u656c_2 transition) {
        // The cast throws ClassCastException if the delivered resource is not a Drawable.
        Drawable drawable = (Drawable) resource;
        target.mirrorImage.setImageDrawable(drawable);
    }

    @Override
    public void 自国由强善和文(@Nullable android.graphics.drawable.Drawable placeholder) {

    }
}
