/*
 * Concrete data binding for a LinearLayout that holds a RecyclerView, plus an included toolbar
 * binding. Setting the cropState or adapter variable, or a value change in cropState's loaded or
 * items LiveData, sets a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits and reruns only the steps they cover. Invalidation, pending checks, the lifecycle owner
 * and binding execution are each forwarded to the included toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.editor.puzzle.sticker.text.style.BoundsRectDrawable;
import app.ui.adapters.BindingAdapters;
import photocollage.photoeditor.imageeditor.R;

/**
 * Dirty bits: 0x1 loaded LiveData, 0x2 items LiveData, 0x4 cropState variable, 0x8
 * adapter variable, 0x10 full invalidation. Each mask below includes 0x10, so invalidateAll reruns
 * every step.
 */
public class CropRatioListener extends ImageBindingBase {
    /**
     * There are three binding slots: slot 0, the container, includes the toolbar layout, and that
     * layout's binding lands in slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public final BaseToolbarBinding includedToolbar;

    public long dirtyFlags;

    static {
        INCLUDES.setIncludes(0, new String[]{"include_image_toolbar"}, new int[]{2}, new int[]{R.layout.ba});
    }

    public CropRatioListener(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two local observed fields, one for each LiveData watched in onFieldChange.
        super(bindingComponent, root, 2);
        // The value -1 marks everything dirty until invalidateAll narrows it to the
        // full-invalidation bit.
        dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, null);
        includedToolbar = (BaseToolbarBinding) bindings[2];
        // This marks the toolbar binding as contained in this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.includedToolbar);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        recyclerView = (RecyclerView) bindings[1];
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, because executeBindings runs it.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 15 and 1 are rejected with false, which tells the caller the variable is
        // not handled by this binding.
        if (15 == variableId) {
            this.mCropState = (BoundsRectDrawable) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else if (1 == variableId) {
            this.mAdapter = (RecyclerView.Adapter) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means the whole observed value changed
        switch (localFieldId) {
            case 0: {
                MutableLiveData cropStateDataChanged = (MutableLiveData) object;
                // Only a whole-value change (fieldId 0) sets a bit, and returning true tells the
                // base class to schedule a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData cropStateCropRatios = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BoundsRectDrawable cropState = mCropState;
        RecyclerView.Adapter adapter = mAdapter;
        boolean cropStateDataChangedGet = false;
        List cropStateCropRatiosGet = null;

        // The mask 0x17 covers both LiveData bits, cropState and full invalidation. For example,
        // if only items changed (0x2), the 0x15 block is skipped, the 0x16 block re-reads items,
        // and only setListItems runs below.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData<Boolean> cropStateDataChanged = null;
                if (cropState != null) {
                    // read cropState.loaded
                    cropStateDataChanged = cropState.loaded;
                }
                // Re-registering moves the observer to the current cropState's LiveData, or drops
                // it when cropState is null.
                updateLiveDataRegistration(0, cropStateDataChanged);
                // A null cropState or a null value unboxes to false, so no refresh is triggered.
                cropStateDataChangedGet = ViewDataBinding.safeUnbox(
                        cropStateDataChanged != null ? cropStateDataChanged.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData cropStateCropRatios = null;
                if (cropState != null) {
                    // read cropState.items
                    cropStateCropRatios = cropState.items;
                }
                updateLiveDataRegistration(1, cropStateCropRatios);
                if (cropStateCropRatios != null) {
                    // read cropState.items.getValue()
                    cropStateCropRatiosGet = (List) cropStateCropRatios.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // This runs before the refresh and list steps, so a newly set adapter is the one those
            // steps act on.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            RecyclerView view = this.recyclerView;
            // This refreshes whichever adapter the RecyclerView holds at this point, so it expects
            // an adapter to already be set.
            if (cropStateDataChangedGet) {
                view.getAdapter().notifyDataSetChanged();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // null is passed when cropState or its items value is null.
            BindingAdapters.setListItems(this.recyclerView, cropStateCropRatiosGet);
        }
        // The toolbar's bindings run last, after this layout's own views are updated.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }
}
