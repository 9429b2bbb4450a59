package app.common.editor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextTypefaceLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

import app.ui.adapters.BindingAdapters;

/**
 * Binds the add-text panel. The selected tab (variable 11) shows one page: 1 the typefaces, 2 the
 * text colour, 3 the background colour; the other tabs (0 edit, 4 done) show none. Flags: 0x1 is
 * the selected tab, 0x2 is a full invalidate.
 */
public class LayoutAddTextBinding extends ImageBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The views are found by id: slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tfl_add_text_tab, 1);
        sViewsWithIds.put(R.id.atl_typeface, 2);
        sViewsWithIds.put(R.id.atl_color, 3);
        sViewsWithIds.put(R.id.atl_background, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LayoutAddTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the views of sViewsWithIds at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutAddTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TagFlexboxLayout) bindings[1],
                (AddTextTypefaceLayout) bindings[2], (AddTextColorLayout) bindings[3],
                (AddTextBackgroundColorLayout) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 11 is the selected tab; its value is unboxed, so it must be a non-null Integer.
        if (11 == variableId) {
            selectTab((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void selectTab(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedPosition = this.selectedPosition;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setViewVisible(this.fontLayout, selectedPosition == 1);
            BindingAdapters.setViewVisible(this.colorLayout, selectedPosition == 2);
            BindingAdapters.setViewVisible(this.textLayout, selectedPosition == 3);
        }
    }
}
