/*
 * Binds a color panel layout (a tab strip, a color list, an alpha seek bar and two text views) by
 * mapping their resource ids to slots and passing the views to TagSeekBinding. The layout binds no
 * data variables, so the rebind state is a single dirty bit. The constructor sets it and requests
 * a rebind, and executeBindings only clears it.
 */
package app.common.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public class ColorSelectPanelBindingImpl extends TagSeekBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the root
     * layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tfl_color_select_tab, 1);
        sViewsWithIds.put(R.id.rv_color_list, 2);
        sViewsWithIds.put(R.id.tv_alpha_title, 3);
        sViewsWithIds.put(R.id.sb_text_backgroundalpha_progress, 4);
        sViewsWithIds.put(R.id.tv_alpha_progress_count, 5);
    }

    // values
    public long mDirtyFlags = -1;

    public ColorSelectPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five mapped views at indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ColorSelectPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow TagSeekBinding's parameter order rather than slot order, and each
        // cast must match the view's real type or construction throws ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (BubbleSeekBar) bindings[4],
                (TagFlexboxLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding marker on the root layout now that the view is held.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules a binding pass; no view is touched here.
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
        // The layout declares no variables, so nothing is stored and every id is reported as
        // handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass: hasPendingBindings then reports false, and no
            // view is updated.
            mDirtyFlags = 0;
        }
    }


}
