/*
 * Abstract data binding for a solid-color view and its preview image, exposing four bindable
 * variables (solidVisible, borderVisible, colors, alpha) whose setters are left to subclasses.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.SolidColorView;

public abstract class SolidColorBinding extends ViewDataBinding {

    public SolidColorBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, SolidColorView solidColorView) {
        super(bindingComponent, root, localFieldCount);
        this.preview = imageView;
        this.solidColorView = solidColorView;
    }

    public abstract void setAlpha(int alpha);

    public abstract void setSolidVisible(@Nullable Boolean visible);

    @Bindable
    public Boolean solidVisible;

    @NonNull
    public final ImageView preview;

    public abstract void setBorderVisible(@Nullable Boolean visible);

    @Bindable
    public Boolean borderVisible;

    @NonNull
    public final SolidColorView solidColorView;

    /**
     * Null until set; the setter also accepts null.
     */
    @Bindable
    public int[] colors;

    @Bindable
    public int alpha;
    public abstract void setColors(@Nullable int[] colors);
}
