/*
 * Concrete binding for the color-select layout that looks its views up once and binds no
 * variables. The public constructor lets mapBindings walk the inflated root and fill a nine-slot
 * array, with viewIds placing each known view id in slots 1 to 8 and slot 0 read as the root
 * ConstraintLayout. The private constructor casts the slots into the base binding's fields, then
 * dirtyFlags goes from -1 to 1 through invalidateAll and back to 0 when executeBindings runs.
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

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.ColorSelectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public class ColorSelectBinding extends ColorSelectBaseBinding {
    @Nullable
    public static final SparseIntArray viewIds;

    public ColorSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ColorSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot numbers must match viewIds; for example R.id.csrl_color_select_list is put in slot
        // 7, so bindings[7] is cast to the color select list.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[3],
                (ColorSelectCommonRecyclerViewLayout) bindings[7],
                (ImageButton) bindings[4],
                (ImageButton) bindings[6],
                (RectCommonRecyclerViewLayout) bindings[2],
                (RectCommonRecyclerViewLayout) bindings[8],
                (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which here only clears the flag since nothing
        // is bound.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rcrvl_background_list, 2);
        ColorSelectBinding.viewIds.put(R.id.csrl_color_select_list, 7);
        ColorSelectBinding.viewIds.put(R.id.rcvl_background_full_image_list, 8);
        ColorSelectBinding.viewIds.put(R.id.cl_color_select_layout, 3);
        ColorSelectBinding.viewIds.put(R.id.tv_color_select_title, 5);
        ColorSelectBinding.viewIds.put(R.id.ib_color_select_close, 4);
        ColorSelectBinding.viewIds.put(R.id.ib_color_select_yes, 6);
        ColorSelectBinding.viewIds.put(R.id.cl_bottom_layout, 1);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        // Any variable id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object o, int i1) {
        return false;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;
}
