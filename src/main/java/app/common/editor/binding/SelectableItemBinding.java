/*
 * Binds one selectable list item, an icon and a label, to a BackgroundIcon model. setVariable
 * stores the model under variable id 5, sets a dirty bit and requests a rebind. executeBindings
 * later reads the model's label, checked state and type and applies them to both views. Bit 0x1
 * means the model changed and 0x2 means a full refresh, and either one triggers the update.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.background.model.BackgroundIcon;

public class SelectableItemBinding extends BaseLayout {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // values
    public long mDirtyFlags = -1;

    public SelectableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so the slots are filled from binding tags in the layout: the root at
        // 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the binding markers on the icon, root and label once the views are held.
        icon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. It falls inside the 0x3 mask, so the first pass applies
            // the model.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            // A value that is not a BackgroundIcon throws ClassCastException. A null value is
            // stored and later shows the defaults.
            this.backgroundIcon = (BackgroundIcon) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setVariable during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundIcon backgroundIcon = this.backgroundIcon;

        // Defaults used when the model is null: no text, unselected, and resource id 0.
        java.lang.String backgroundIconText = null;
        boolean backgroundIconSelected = false;
        int backgroundIconIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (backgroundIcon != null) {
                    backgroundIconText = backgroundIcon.label;
                    backgroundIconSelected = backgroundIcon.checked;
                    // The model's type field is used directly as the drawable resource id.
                    backgroundIconIconRes = backgroundIcon.type;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same selected state, so the icon and label switch together.
            this.icon.setSelected(backgroundIconSelected);
            this.icon.setImageResource(backgroundIconIconRes);
            this.label.setSelected(backgroundIconSelected);
            TextViewBindingAdapter.setText(this.label, backgroundIconText);
        }
    }

}
