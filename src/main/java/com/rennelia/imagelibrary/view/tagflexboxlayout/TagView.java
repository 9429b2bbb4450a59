/*
 * A frame that wraps the adapter's view as its first child. Changing the checked state marks that
 * child as selected, and the new state feeds into this view's own drawable state. Toggling goes
 * through setChecked, so both paths keep the two in step.
 */
package com.rennelia.imagelibrary.view.tagflexboxlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * One tag of a {@link TagFlexboxLayout}: holds the adapter's view and passes its checked state on
 * to it as the selected state.
 */
public class TagView extends FrameLayout implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public boolean checked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchanged values return early, which skips a needless drawable refresh.
        if (this.checked != checked) {
            this.checked = checked;
            View child = getTagView();
            if (child != null) {
                child.setSelected(checked);
            }
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that mergeDrawableStates has room to append state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
