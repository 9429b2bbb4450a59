/*
 * Connects the background editor layout to a binding. mapBindings walks the root using the
 * nine-entry id table, the private constructor casts the resulting slots to their view types for
 * the superclass, and slot 0 becomes rootLayout. The one dirty flag, guarded by the instance lock,
 * tracks whether a rebind is due, and executeBindings only resets it because nothing is bound from
 * data.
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
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public class BackgroundEditorBinding extends BackgroundEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fixed here are read back by the casts below, so renumbering one id means
        // changing its cast too.
        sViewsWithIds.put(R.id.rl_content_layout, 1);
        sViewsWithIds.put(R.id.fi_background_image, 2);
        sViewsWithIds.put(R.id.iv_input_image, 3);
        sViewsWithIds.put(R.id.cl_bottom_layout, 4);
        sViewsWithIds.put(R.id.ib_editor_close, 5);
        sViewsWithIds.put(R.id.ib_editor_yes, 6);
        sViewsWithIds.put(R.id.tfl_background_select_tab, 7);
        sViewsWithIds.put(R.id.rcrl_ratio_list, 8);
        sViewsWithIds.put(R.id.cbl_background_layout, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BackgroundEditorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root view plus indexes 1 through 9 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private BackgroundEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must match the superclass parameter order. Swapping the two ImageButton slots,
        // 5 (ib_editor_close) and 6 (ib_editor_yes), would still compile but put each button in
        // the other's field.
        super(bindingComponent, root, 0
            , (CommonBackgroundLayout) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (FillImageView) bindings[2]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[6]
            , (ImageView) bindings[3]
            , (RatioCommonRecyclerViewLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (TagFlexboxLayout) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs only after every cast has succeeded, so a ClassCastException above leaves no
        // binding recorded on the root.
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
            // Any nonzero flag counts as pending. Reading under the lock sees the latest write
            // from invalidateAll or executeBindings.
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
