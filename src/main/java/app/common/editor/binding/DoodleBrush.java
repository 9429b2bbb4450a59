/*
 * Binds a title string to a TextView: an empty string shows the add_text_typeface_normal text in
 * the default typeface, any other string shows add_text_typeface_other in a typeface loaded from
 * the app assets at that path. setTitle and invalidateAll set bits in dirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits and updates the
 * view only when a bit it checks is set.
 */
package app.common.editor.binding;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.background.model.AddTextBean;

import com.rennelia.imagelibrary.R;

public class DoodleBrush extends TitleBarBinding {
    
    /**
     * Bit 0x1 marks a changed title and 0x4 a full rebind; -1 starts with every bit set, so a
     * pending bind is reported from the start.
     */
    public long dirtyFlags = -1L;
    
    @NonNull
    public final ConstraintLayout rootLayout;

    public DoodleBrush(@Nullable DataBindingComponent bindingComponent,
										@NonNull View root) {
        // The layout is mapped into two views: index 0 is the root ConstraintLayout and index 1
        // the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DoodleBrush(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags left by mapBindings are cleared once the views are mapped, and invalidateAll
        // then schedules the first bind.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 14 sets the title; id 5 is accepted and cast but nothing is stored; any other id
        // returns false.
        if (14 == variableId) {
            setTitle((String) variable);
        } else {
            if (5 != variableId) {
                return false;
            }
            AddTextBean item = (AddTextBean) variable;
        }
        return true;
    }

    @Override
    public void setTitle(@Nullable String fontPath) {
        title = fontPath;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setTitle during binding sets a
            // fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String typefaceName = null;
        String fontPath = title;
        // Mask 0x5 covers a title change or a full rebind; e.g. after setTitle("fonts/a.ttf") the
        // flags are 0x1, so the text becomes add_text_typeface_other and the font is read from
        // that asset path.
        long fontPathDirty = dirtyFlags & 0x5L;

        if (fontPathDirty != 0) {
            boolean fontPathEmpty = TextUtils.isEmpty(fontPath);
            if (fontPathDirty != 0) {
                // These bits only record the chosen branch in the local copy; the later check
                // masks with 0x5 and is not affected by them.
                dirtyFlags |= fontPathEmpty ? 0x10L : 0x8L;
            }
            Resources resources;
            int typefaceNameRes;
            if (fontPathEmpty) {
                resources = this.titleView.getResources();
                typefaceNameRes = R.string.add_text_typeface_normal;
            } else {
                resources = this.titleView.getResources();
                typefaceNameRes = R.string.add_text_typeface_other;
            }
            typefaceName = resources.getString(typefaceNameRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, typefaceName);
            TextView view = this.titleView;
            // an empty path means the default font, otherwise the font is loaded from assets
            if (TextUtils.isEmpty(fontPath)) {
                view.setTypeface(Typeface.DEFAULT);
            } else {
                view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), fontPath));
            }
        }
    }
}
