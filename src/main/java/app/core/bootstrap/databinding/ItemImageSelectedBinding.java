package app.core.bootstrap.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one cell of the picker's selected strip (libbase layout item_image_selected): the
 * thumbnail and its remove button.
 */
public abstract class ItemImageSelectedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView position;
    @NonNull
    public final View deleteIcon;

    public ItemImageSelectedBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView position, View deleteIcon) {
        super(bindingComponent, root, localFieldCount);
        this.position = position;
        this.deleteIcon = deleteIcon;
    }
}
