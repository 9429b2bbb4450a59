/*
 * Binds a crop editor layout to LayoutCropBinding. It finds a crop image view and a bottom bar
 * holding two image buttons, a title and a list by id and hands them over. No data variables exist
 * here, so one dirty bit is the whole rebind state: invalidateAll in the constructor sets it, and
 * executeBindings clears it without changing any view.
 */
package app.common.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropEditorBinding extends LayoutCropBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Resource id to slot index for mapBindings; index 0 is reserved for the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.civ_crop_image, 1);
        sViewsWithIds.put(R.id.cl_bottom_layout, 2);
        sViewsWithIds.put(R.id.ib_editor_close, 3);
        sViewsWithIds.put(R.id.tv_mirror_title, 4);
        sViewsWithIds.put(R.id.ib_editor_yes, 5);
        sViewsWithIds.put(R.id.rv_edit_botton_list, 6);
    }

    // values
    public long mDirtyFlags = -1;

    public CropEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CropEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LayoutCropBinding's parameter order, so slots 5 and 6 come before slot
        // 4. Each cast must match the view's real type.
        super(bindingComponent, root, 0, (CropImageView) bindings[1], (ConstraintLayout) bindings[2],
                (ImageButton) bindings[3], (ImageButton) bindings[5], (RecyclerView) bindings[6],
                (TextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first binding pass, so hasPendingBindings stays true until it runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of binding immediately.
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
        // With no variables declared, every id is reported as set and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; the views keep whatever state the layout gave
            // them.
            mDirtyFlags = 0;
        }
    }


}
