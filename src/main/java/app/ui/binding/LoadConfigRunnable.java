/*
 * Binding with no data expressions. The public constructor runs ViewDataBinding.mapBindings over
 * the id table, and the private one casts fourteen slots for the DrawableGroup constructor and
 * keeps slot 0 as the root. A rebind is requested on creation, but executeBindings only clears the
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.FillImageView;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

import photocollage.photoeditor.imageeditor.R;

public class LoadConfigRunnable extends DrawableGroup {

    /**
     * Maps view ids to slot indexes 1 to 14 of the bindings array; slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; after construction every read and write holds this
     * object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rd, 1);
        sViewsWithIds.put(R.id.sticker_rv, 2);
        sViewsWithIds.put(R.id.j1, 3);
        sViewsWithIds.put(R.id.qe, 4);
        sViewsWithIds.put(R.id.qh, 5);
        sViewsWithIds.put(R.id.ei, 6);
        sViewsWithIds.put(R.id.el, 7);
        sViewsWithIds.put(R.id.h6, 8);
        sViewsWithIds.put(R.id.nb, 9);
        sViewsWithIds.put(R.id.bw, 10);
        sViewsWithIds.put(R.id.gi, 11);
        sViewsWithIds.put(R.id.of, 12);
        sViewsWithIds.put(R.id.iz, 13);
        sViewsWithIds.put(R.id.tw, 14);
    }

    public LoadConfigRunnable(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root in slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                null, LoadConfigRunnable.sViewsWithIds));
    }

    private LoadConfigRunnable(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order, so slot 10 comes
        // first and slot 1 comes near the end. A cast throws ClassCastException if the layout has
        // a different view type at that id.
        super(bindingComponent, root, 0
                , (AddTextLayout) bindings[10], (ConstraintLayout) bindings[2], (CommonRecyclerViewLayout) bindings[6]
                , (CommonRecyclerViewLayout) bindings[7], (FrameLayout) bindings[11], (FrameLayout) bindings[8], (ImageView) bindings[13]
                , (FillImageView) bindings[3], (PuzzleFreeLayout) bindings[9], (RelativeLayout) bindings[12]
                , (StickerImageGroupLayout) bindings[4], (StickerGroupLayout) bindings[5], (View) bindings[1], (TextView) bindings[14]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the mapping marker from the root layout; setRootTag then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet7 = true;
        return variableSet7;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
