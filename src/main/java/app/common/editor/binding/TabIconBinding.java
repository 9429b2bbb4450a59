/*
 * Binds a tab icon layout. The constructor finds the root ConstraintLayout and the icon ImageView,
 * which it locates through sViewIds, and hands the icon to AbstractTabIndicatorBinding. The
 * binding holds no variables, so a binding pass only clears the dirty flag and changes no view.
 */
package app.common.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.R;

public class TabIconBinding extends AbstractTabIndicatorBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static
    {
        sViewIds.put(R.id.iv_tab_icon, 1);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public TabIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 2, null, sViewIds));
    }

    private TabIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon found through sViewIds; slot 0 is the root layout.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout= (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Reports every variable id as set while storing nothing, so callers see success for any
        // variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a pass only clears the flag that invalidateAll
            // set.
            mDirtyFlags = 0;
        }

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from here until the next executeBindings clears
                // the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
