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
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

/**
 * Binding of layout_add_image: the added image over the photo, the opacity slider, the menu
 * list and the bottom bar. No variables are bound, so a rebind only clears the dirty flag.
 */
public class LayoutAddImageBinding extends BubbleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The views are found by id: slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content_layout, 1);
        sViewsWithIds.put(R.id.cl_bottom_layout, 2);
        sViewsWithIds.put(R.id.ib_editor_close, 3);
        sViewsWithIds.put(R.id.ib_editor_yes, 4);
        sViewsWithIds.put(R.id.iv_input_image, 5);
        sViewsWithIds.put(R.id.rl_seekbar_layout, 6);
        sViewsWithIds.put(R.id.rl_over_group, 7);
        sViewsWithIds.put(R.id.rl_list_layout, 8);
        sViewsWithIds.put(R.id.rv_add_image_list, 9);
        sViewsWithIds.put(R.id.sb_add_image_alpha, 10);
        sViewsWithIds.put(R.id.tv_mirror_title, 11);
        sViewsWithIds.put(R.id.tv_alpha_title, 12);
        sViewsWithIds.put(R.id.tv_alpha_progress_count, 13);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LayoutAddImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 and the views of sViewsWithIds at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private LayoutAddImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[4]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[9]
                , (BubbleSeekBar) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit: nothing is bound, so a pass only clears it.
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
        // The layout declares no variables.
        return true;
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
}
