package app.common.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

/**
 * Binding of layout_puzzle_free: the free collage options (background, ratio and stroke tabs)
 * with their bottom bar. No variables are bound, so a rebind only clears the dirty flag.
 */
public class LayoutPuzzleFreeBinding extends EditorBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The views are found by id: slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content_layout, 1);
        sViewsWithIds.put(R.id.cl_bottom_layout, 2);
        sViewsWithIds.put(R.id.cl_top_layout, 3);
        sViewsWithIds.put(R.id.ib_editor_close, 4);
        sViewsWithIds.put(R.id.ib_editor_yes, 5);
        sViewsWithIds.put(R.id.iv_input_image, 6);
        sViewsWithIds.put(R.id.rcrl_ratio_list, 7);
        sViewsWithIds.put(R.id.cbl_background_layout, 8);
        sViewsWithIds.put(R.id.sb_puzzle_stroke_progress, 9);
        sViewsWithIds.put(R.id.tfl_puzzle_free_tab, 10);
        sViewsWithIds.put(R.id.tv_stroke_progress_count, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LayoutPuzzleFreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 and the views of sViewsWithIds at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LayoutPuzzleFreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[5]
                , (ImageView) bindings[6]
                , (RatioCommonRecyclerViewLayout) bindings[7]
                , (CommonBackgroundLayout) bindings[8]
                , (BubbleSeekBar) bindings[9]
                , (TagFlexboxLayout) bindings[10]
                , (TextView) bindings[11]);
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
