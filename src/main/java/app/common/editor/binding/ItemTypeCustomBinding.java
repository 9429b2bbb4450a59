package app.common.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_type_custom: one cell of the custom sticker page (the first is the add button).
 * Its layout holds the same views as item_type_sticker, so it binds them the same way.
 */
public class ItemTypeCustomBinding extends ItemTypeStickerBinding {

    public ItemTypeCustomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
