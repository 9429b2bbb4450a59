/*
 * Concrete binding for a layout holding one RecyclerView of typefaces: mapBindings fills a
 * two-slot array, with viewIds placing R.id.rv_typeface_list in slot 1 and slot 0 read as the root
 * ConstraintLayout. No variables are bound, so dirtyFlags only goes from -1 to 1 via invalidateAll
 * and to 0 in executeBindings.
 */
package app.common.editor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;

public class TypefaceListBinding extends RecyclerBinding {
    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv_typeface_list, 1);
    }

    public TypefaceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private TypefaceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objs) {
        // RecyclerBinding receives slot 1; a view of another type there would make the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) objs[1]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object o, int i1) {
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object var) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
