/*
 * Binds a matting-background layout's views. mapBindings resolves the eight mapped ids plus the
 * root into a nine-slot array, and the private constructor casts those slots for the superclass,
 * keeps slot 0 as rootLayout, then marks the binding dirty. With no variables or observed fields,
 * a rebind clears the flag and leaves the views as they are.
 */
package app.common.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.FillImageView;

public class MattingBackgroundBinding extends MattingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot values 1 to 8 must stay distinct and fit inside the nine-slot array passed to
        // mapBindings.
        sViewsWithIds.put(R.id.rl_content_layout, 1);
        sViewsWithIds.put(R.id.iv_base_image, 2);
        sViewsWithIds.put(R.id.fiv_matting_background, 3);
        sViewsWithIds.put(R.id.iv_input_image, 4);
        sViewsWithIds.put(R.id.cl_bottom_layout, 5);
        sViewsWithIds.put(R.id.ib_editor_close, 6);
        sViewsWithIds.put(R.id.ib_editor_yes, 7);
        sViewsWithIds.put(R.id.cbl_matting_background_layout, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MattingBackgroundBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MattingBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ImageView casts go in the order slot 2 (iv_base_image) then slot 4
        // (iv_input_image), and the ImageButtons go 6 then 7. Swapping either pair would compile
        // but mix up which view each superclass field holds.
        super(bindingComponent, root, 0
            , (CommonBackgroundLayout) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (FillImageView) bindings[3]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock, so hasPendingBindings and executeBindings running on
        // another thread see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so scheduling a rebind never holds
        // the instance lock.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
