package app.common.editor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.editor.model.StickerPack;
import app.ui.adapters.BindingAdapters;

/**
 * Shows a sticker pack's icon file on the image. Flags: 0x1 is option, 0x2 is a full invalidate.
 */
public class TabIndicatorBinding extends BindableImageBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public TabIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, slot 0 is the root and slot 1 the image, both found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TabIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 matches the notifyPropertyChanged call in setOption. Any other id returns false.
        if (5 == variableId) {
            setOption((StickerPack) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOption(@Nullable StickerPack option) {
        this.option = option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a change made during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        StickerPack option = this.option;
        java.lang.String optionLabel = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null option passes a null path to setIconTitle.
            if (option != null) {
                optionLabel = option.path;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            //set icon
            BindingAdapters.setIconTitle(this.image, optionLabel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask, so a full invalidate always reapplies the icon.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): null
    flag mapping end*/
}
