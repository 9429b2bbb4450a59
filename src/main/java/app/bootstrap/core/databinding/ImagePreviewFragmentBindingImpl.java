/*
 * Implements the preview screen's binding: it finds seven tagged views, passes six of them to
 * Orientation, and records pending work as bits in mDirtyFlags. setVariable and onFieldChange set
 * the bits; executeBindings takes and clears them all under the lock, then refreshes the file name
 * from the view model's LiveData and reattaches the three button listeners to the click handler.
 */
package app.bootstrap.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import preview.ImagePreviewFragment;
import preview.PreviewViewModel;

/**
 * Binds image_preview_fragment: root tag "layout/image_preview_fragment_0", then "binding_1"
 * pager, "binding_2" bottom image, "binding_3" file name, "binding_4" delete, "binding_5" share,
 * "binding_6" edit. The file name follows vm.currentName; the buttons call the click handler
 * (BR id 15 = vm, 2 = click).
 */
public class ImagePreviewFragmentBindingImpl extends Orientation {

    // 0x1: vm.currentName changed, 0x2: vm set, 0x4: click set, 0x8: full rebind.
    public long mDirtyFlags = -1L;

    public ImagePreviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views; index 0 is the root and indexes 1 to 6 fill the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ImagePreviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ViewPager) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Starts with 0x8 so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because 0x8 is in both masks
            // executeBindings checks.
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
        // Returns false for any other variable id, leaving the flags unchanged.
        if (15 == variableId) {
            this.mVm = (PreviewViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
            return true;
        } else if (2 == variableId) {
            this.mClick = (ImagePreviewFragment.Placeholder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the currentName LiveData registered in executeBindings, and field id 0
        // means its value changed; returning true asks for a rebind.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a change made during binding
            // sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        PreviewViewModel vm = mVm;
        // 0xb is 0x1|0x2|0x8: a name change, a new view model or a full rebind. Example: only a
        // new click handler gives 0x4, 0x4 & 0xb = 0, and the text is left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            MutableLiveData<String> currentName = vm != null ? vm.currentName : null;
            // Moves observation to the new view model's LiveData; a null view model stops
            // observing, and the text is then set to null.
            updateLiveDataRegistration(0, currentName);
            textView.setText(currentName != null ? currentName.getValue() : null);
        }
        // 0xc is 0x4|0x8: a new click handler or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            // Listeners capture the handler current at bind time; a null handler removes all three
            // listeners.
            final ImagePreviewFragment.Placeholder click = mClick;
            deleteButton.setOnClickListener(click == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.delete();
                }
            });
            shareButton.setOnClickListener(click == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.share();
                }
            });
            editButton.setOnClickListener(click == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.edit();
                }
            });
        }
    }
}
