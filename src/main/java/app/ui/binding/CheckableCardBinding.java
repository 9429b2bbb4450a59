/*
 * Concrete binding for a card layout holding a check box and an image, with no variable applied to
 * any view. mapBindings fills a three-slot array: slot 0 is the root card and slots 1 and 2 come
 * from the two ids in sViewsWithIds. The constructor clears the card's tag and calls
 * invalidateAll, which sets a dirty flag and schedules a rebind; executeBindings then only clears
 * the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import photocollage.photoeditor.imageeditor.R;

public class CheckableCardBinding extends CardItemBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id names the slot its view takes in the bindings array; slot 0 is kept for the
        // root, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.jr, 1);
        sViewsWithIds.put(R.id.ab, 2);
    }

    public CheckableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CheckableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                 Object[] bindings) {
        // Slot 2 is cast to CheckBox, slot 0 to CardView and slot 1 to ImageView; a layout whose
        // views have other types throws ClassCastException here.
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (CardView) bindings[0], (ImageView) bindings[1]);
        // Clears the tag on the card after mapBindings has read it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits pending from before are replaced by 0x2.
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
        // Only id 7 is accepted; a value that is neither null nor an image entry throws
        // ClassCastException.
        if (7 == variableId) {
            // the value is only type-checked, nothing is bound from it
            app.ui.list.item.bean.WorkEntry image = (app.ui.list.item.bean.WorkEntry) variable;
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
        // No view is updated, so a pass only resets mDirtyFlags to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
