/*
 * Drives a color swatch: a SolidColorView that shows one flat color or a gradient of two or more
 * colors, plus a preview image whose visibility follows a flag. Each of the four setters stores
 * its value, sets its own dirty bit (solidVisible 0x1, borderVisible 0x2, alpha 0x4, colors 0x8),
 * notifies observers and requests a rebind. setVariable routes variable ids 9, 10, 3 and 4 to
 * those setters. executeBindings snapshots and clears the flags, then updates only the views whose
 * inputs changed. invalidateAll sets 0x10, which falls in every mask used there.
 */
package app.common.editor.binding;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.SolidColorView;

public class SolidGradientBinding extends SolidColorBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // values
    public long mDirtyFlags = -1;

    public SolidGradientBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come from layout tags: the root at 0, the SolidColorView at 1 and the
        // preview image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SolidGradientBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (SolidColorView) bindings[1]);
        preview.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        solidColorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in all three masks 0x11, 0x12 and 0x1c, so the first pass updates every
            // view.
            mDirtyFlags = 0x10L;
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
        if (9 == variableId) {
            // Each branch casts to the setter's type. A wrong type throws ClassCastException, and
            // a null for id 3 fails when the Integer is unboxed to int.
            setSolidVisible((Boolean) variable);
        }
        else if (10 == variableId) {
            setBorderVisible((Boolean) variable);
        }
        else if (3 == variableId) {
            setAlpha((Integer) variable);
        }
        else if (4 == variableId) {
            setColors((int[]) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSolidVisible(@Nullable Boolean solidVisible) {
        this.solidVisible = solidVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBorderVisible(@Nullable Boolean borderVisible) {
        this.borderVisible = borderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setColors(@Nullable  int[] colors) {
        // Keeps the caller's array itself, not a copy.
        this.colors = colors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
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
            // Taking and clearing the flags under the lock lets a setter that runs mid-pass mark
            // its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean solidVisible = this.solidVisible;
        Boolean borderVisible = this.borderVisible;
        int alpha = this.alpha;
        int[] colors = this.colors;

        int flSolidVisible = 0;
        boolean safeUnboxBorderVisible = false;

        // 0x11 is solidVisible's bit plus the full-refresh bit.
        if ((dirtyFlags & 0x11L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset flag hides the preview.
            boolean safeUnboxSolidVisible = ViewDataBinding.safeUnbox(solidVisible);
                if((dirtyFlags & 0x11L) != 0) {
                    if(safeUnboxSolidVisible) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // For example, true gives VISIBLE, while false or null gives GONE, which also
                // drops the preview from the layout.
                flSolidVisible = safeUnboxSolidVisible ? View.VISIBLE : View.GONE;
        }
        // 0x12 combines borderVisible's bit with the full-refresh bit. Outside it, the stroke flag
        // keeps its false default and is not applied.
        if ((dirtyFlags & 0x12L) != 0) {

                safeUnboxBorderVisible = ViewDataBinding.safeUnbox(borderVisible);
            }

        if ((dirtyFlags & 0x11L) != 0) {
            this.preview.setVisibility(flSolidVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null borderVisible reaches here as false, so the stroke is turned off.
            this.solidColorView.setIsShowStroke(safeUnboxBorderVisible);
        }
        // 0x1c is 0x4 | 0x8 | 0x10. The fill is redrawn when alpha, colors or a full refresh is
        // pending, since alpha picks the gradient direction.
        if ((dirtyFlags & 0x1cL) != 0) {
            SolidColorView colorView = this.solidColorView;
            // A null or empty array leaves the fill paint exactly as it was.
            if (colors != null && colors.length != 0) {
                if (colors.length == 1) {
                    // a single color is drawn flat
                    colorView.fillPaint.setColor(colors[0]);
                    // The shader must be cleared because a shader left from an earlier gradient
                    // would be drawn instead of the flat color.
                    colorView.fillPaint.setShader(null);
                    colorView.invalidate();
                } else {
                    LinearGradient gradient;
                    // Only the exact value 45 selects the diagonal; any other alpha, including 0,
                    // gives the vertical gradient.
                    if (alpha == 45) {
                        // diagonal gradient
                        float size = colorView.circleDiameter;
                        // With circleDiameter 100 the gradient runs from (0,0) to (100,100). Null
                        // positions spread the colors evenly, and CLAMP extends the end colors
                        // past the line.
                        gradient = new LinearGradient(0.0F, 0.0F, size, size, colors, null, Shader.TileMode.CLAMP);
                    } else {
                        // vertical gradient through the center
                        float size = colorView.circleDiameter;
                        float center = size / 2.0F;
                        // With circleDiameter 100 the line runs from (50,0) to (50,100), top to
                        // bottom.
                        gradient = new LinearGradient(center, 0.0F, center, size, colors, null, Shader.TileMode.CLAMP);
                    }
                    colorView.fillPaint.setShader(gradient);
                    // Asks the view to redraw with the new shader.
                    colorView.invalidate();
                }
            }
        }
    }
}
