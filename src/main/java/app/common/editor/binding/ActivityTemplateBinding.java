/*
 * Binds the template activity's layout views to typed fields. The static id table and mapBindings
 * fill an 11-slot array, and the private constructor casts each slot into the superclass, keeping
 * slot 0 as the root layout. No variables are bound, so a single dirty flag is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it without
 * updating any view.
 */
package app.common.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.OverView;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;

public class ActivityTemplateBinding extends ImageViewerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is an array slot. Numbering starts at 1 because slot 0 holds the root, so the
        // ten ids fill slots 1 to 10.
        sViewsWithIds.put(R.id.rl_content_layout, 1);
        sViewsWithIds.put(R.id.rl_template_layout, 2);
        sViewsWithIds.put(R.id.rziv_template, 3);
        sViewsWithIds.put(R.id.ov_over_view, 4);
        sViewsWithIds.put(R.id.iv_input_image, 5);
        sViewsWithIds.put(R.id.cl_bottom_layout, 6);
        sViewsWithIds.put(R.id.ib_editor_close, 7);
        sViewsWithIds.put(R.id.tv_mirror_title, 8);
        sViewsWithIds.put(R.id.ib_editor_yes, 9);
        sViewsWithIds.put(R.id.rcrvl_template_list, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTemplateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are tracked. Slots are passed
        // in the superclass parameter order, not slot order, so swapping the ImageButton slots 7
        // and 9 would still compile but cross the two buttons.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[9]
            , (ImageView) bindings[5]
            , (OverView) bindings[4]
            , (RectCommonRecyclerViewLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RotateZoomImageView) bindings[3]
            , (TextView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags ran once super(...) returned and set all bits.
        // This call narrows the flag to 1 and requests the first rebind only after every field is
        // assigned.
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
            // A rebind only clears the flag, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
