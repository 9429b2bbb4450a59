/*
 * Connects the picker screen's views to its view model. The constructor stores the nine mapped
 * views and clears their tags, while setVariable and LiveData changes set bits in a dirty-flag
 * word. executeBindings takes the word and clears it, then shows or hides the progress bar from
 * vm.loading.
 */
package app.core.bootstrap.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.gallery.ImageSelectFragment;
import app.picker.gallery.PickerViewModel;

/**
 * Binds image_select_fragment. Views are found by their tags: the root by
 * "layout/image_select_fragment_0", the others by "binding_1" .. "binding_8". The progress view
 * follows vm.loading (BR id 15 = vm, 2 = click).
 */
public class ImageSelectFragmentBindingImpl extends BoundsRectDrawable {

    // 0x1: vm.loading changed, 0x2: vm set, 0x4: click set, 0x8: full rebind.
    public long mDirtyFlags = -1L;

    public ImageSelectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ImageSelectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (View) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3],
                (ProgressBar) bindings[4], (View) bindings[5], (TextView) bindings[6],
                (View) bindings[7], (RecyclerView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Starting with a full rebind means the first bind sets the progress bar, which stays
        // hidden while vm is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any narrower bits, since 0x8 alone already passes the 0xb test in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            this.mVm = (PickerViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
            return true;
        } else if (2 == variableId) {
            this.mClick = (ImageSelectFragment.NoOpCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            // Setting click only marks 0x4 and requests no rebind; executeBindings does not test
            // that bit, so no view changes from it.
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vm.loading LiveData registered in executeBindings; returning true
        // makes the base class schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step leaves a change that arrives during
        // binding for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickerViewModel vm = mVm;
        // 0xb is loading changed, vm set and full rebind together; for example, flags of 0x4 alone
        // (click set) skip the block.
        if ((dirtyFlags & 0xbL) != 0) {
            MutableLiveData<Boolean> loading = vm != null ? vm.loading : null;
            // Registering the current LiveData, or null when vm is null, moves the observer off
            // the previous vm's LiveData.
            updateLiveDataRegistration(0, loading);
            // safeUnbox turns a null value into false, so a missing vm or an unset LiveData hides
            // the progress bar.
            boolean isLoading = safeUnbox(loading != null ? loading.getValue() : null);
            loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }
}
