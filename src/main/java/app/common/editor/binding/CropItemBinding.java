package app.common.editor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.background.model.BackgroundIcon;

/**
 * Base of the item_crop_edit binding: an edit-menu cell with its icon and label, bound to one
 * BackgroundIcon (variable 5).
 */
public abstract class CropItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @Bindable
    public BackgroundIcon data;

    public CropItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
            TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
