/*
 * Binds an image comparison screen to AddTextListener. The screen has a content area with a
 * background image, two groups each holding a RotateZoomImageView, and a compared image. Below
 * them is a bottom bar with two image buttons, a title and a rectangular list. As in the other
 * static layouts, no data variables exist. The constructor sets one dirty bit and requests a
 * rebind, and executeBindings only clears that bit.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;

public class ImageCompareBinding extends AddTextListener {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Twelve view ids mapped to slots 1 to 12; slot 0 belongs to the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content_layout, 1);
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.rl_input_group, 3);
        sViewsWithIds.put(R.id.rziv_input_image, 4);
        sViewsWithIds.put(R.id.rl_over_group, 5);
        sViewsWithIds.put(R.id.rziv_over_image, 6);
        sViewsWithIds.put(R.id.iv_compared, 7);
        sViewsWithIds.put(R.id.cl_bottom_layout, 8);
        sViewsWithIds.put(R.id.ib_editor_close, 9);
        sViewsWithIds.put(R.id.tv_mirror_title, 10);
        sViewsWithIds.put(R.id.ib_editor_yes, 11);
        sViewsWithIds.put(R.id.rcrvl_light_list, 12);
    }

    // values
    public long mDirtyFlags = -1;

    public ImageCompareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ImageCompareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order: slot 8 first, then 9,
        // 11, 2, 7, 12, 1, 3, 5, 4, 6, and 10 last. Reordering the superclass parameters means
        // reordering these casts to match.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (ImageButton) bindings[9],
                (ImageButton) bindings[11], (ImageView) bindings[2], (AppCompatImageView) bindings[7],
                (RectCommonRecyclerViewLayout) bindings[12], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[3], (RelativeLayout) bindings[5], (RotateZoomImageView) bindings[4],
                (RotateZoomImageView) bindings[6], (TextView) bindings[10]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding marker now that the view is held.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; executeBindings does the work later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, yet the call always reports success.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no view work; it only resets the flag so that no binding is pending.
            mDirtyFlags = 0;
        }
    }


}
