/*
 * Concrete binding for the mirror editor layout, built like the other concrete bindings here:
 * mapBindings fills a fifteen-slot array from the inflated root, viewIds maps fourteen view ids to
 * slots 1 to 14, and slot 0 becomes the root ConstraintLayout. The private constructor hands the
 * slots to ImageEditorBinding in that constructor's argument order. No variables are bound, so
 * dirtyFlags only moves between -1 during construction, 1 after invalidateAll and 0 after
 * executeBindings.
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

public class MirrorEditBinding extends ImageEditorBinding {
    @Nullable
    public static final SparseIntArray viewIds;

    public MirrorEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the fourteen entries in viewIds; a newly mapped view needs both
        // a new id entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private MirrorEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each index must match viewIds: R.id.ib_editor_yes is put in slot 13, so bindings[13]
        // becomes confirmButton; a slot holding a view of another type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0,
                // bottomLayout
                (ConstraintLayout) bindings[10],
                // closeButton
                (ImageButton) bindings[11],
                // confirmButton
                (ImageButton) bindings[13],
                // background
                (ImageView) bindings[2],
                // baseImage
                (ImageView) bindings[4],
                // compareView
                (AppCompatImageView) bindings[9],
                // originImage
                (ImageView) bindings[8],
                // backgroundList
                (RectCommonRecyclerViewLayout) bindings[14],
                // contentLayout
                (RelativeLayout) bindings[1],
                // inputGroup
                (RelativeLayout) bindings[3],
                // overGroup
                (RelativeLayout) bindings[6],
                // inputImage
                (RotateZoomImageView) bindings[5],
                // overImage
                (RotateZoomImageView) bindings[7],
                // titleText
                (TextView) bindings[12]
        );
        // -1 sets every bit, marking all bindings dirty until invalidateAll below replaces it with
        // 1.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // Runs when the class is initialised, before any constructor can read viewIds.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_content_layout, 1);
        MirrorEditBinding.viewIds.put(R.id.iv_background, 2);
        MirrorEditBinding.viewIds.put(R.id.rl_input_group, 3);
        MirrorEditBinding.viewIds.put(R.id.iv_base_image, 4);
        MirrorEditBinding.viewIds.put(R.id.rziv_input_image, 5);
        MirrorEditBinding.viewIds.put(R.id.rl_over_group, 6);
        MirrorEditBinding.viewIds.put(R.id.rziv_over_image, 7);
        MirrorEditBinding.viewIds.put(R.id.iv_origin_image, 8);
        MirrorEditBinding.viewIds.put(R.id.iv_compared, 9);
        MirrorEditBinding.viewIds.put(R.id.cl_bottom_layout, 10);
        MirrorEditBinding.viewIds.put(R.id.ib_editor_close, 11);
        MirrorEditBinding.viewIds.put(R.id.tv_mirror_title, 12);
        MirrorEditBinding.viewIds.put(R.id.ib_editor_yes, 13);
        MirrorEditBinding.viewIds.put(R.id.rcrvl_background_list, 14);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object o, int i1) {
        // No observable fields are registered (local field count 0), so no change ever asks for a
        // rebind.
        return false;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;
}
