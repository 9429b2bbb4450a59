/*
 * Binds a layout that holds only a toolbar: the constructor maps one view and passes it to the
 * base class as the MaterialToolbar. With no variables and no observed fields, binding does
 * nothing beyond clearing the dirty flag.
 */
package app.editor.puzzle.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.binding.BaseToolbarBinding;

public class AboutToolbarBinding extends BaseToolbarBinding {

    public AboutToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has a single slot, which holds the toolbar, and the 0 means no fields are
        // observed.
        super(bindingComponent, root, 0, (MaterialToolbar) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing needs binding; clearing the flag makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
