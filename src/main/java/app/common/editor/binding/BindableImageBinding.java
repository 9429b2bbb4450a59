/*
 * Base binding that holds an image view and a bindable StickerPack option, leaving subclasses to
 * implement setOption.
 */
package app.common.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.common.editor.model.StickerPack;

public abstract class BindableImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @Bindable
    public StickerPack option;

    public BindableImageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
    public abstract void setOption(@Nullable StickerPack option);
}
