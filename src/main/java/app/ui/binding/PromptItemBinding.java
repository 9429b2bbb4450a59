/*
 * Binding for an empty-state view. A show flag, a loading flag and a text drive the root's
 * visibility, one text view's visibility and the other's content, and a click calls
 * requestStoragePermissions on the listener's owner. Each setter stores its value, ORs in one
 * dirty bit under the lock, notifies its property id and requests a rebind. executeBindings then
 * takes and clears the bits and updates only the views whose masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravorio.app.library.ui.image.ImageFragment;

import photocollage.photoeditor.imageeditor.R;

import app.editor.puzzle.sticker.listener.click.ClickListener;
import app.ui.adapters.BindingAdapters;

public class PromptItemBinding extends EmptyViewBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Nullable
    public final View.OnClickListener clickListener;

    @NonNull
    public final ConstraintLayout rootLayout3;

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.j9, 3);
    }

    public PromptItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, PromptItemBinding.sViewsWithIds));
    }

    private PromptItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Overwritten by invalidateAll below, which sets only bit 16 so that the first pass
        // refreshes every view.
        this.mDirtyFlags = -1L;
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.emptySubtitle.setTag(null);
        this.emptyTitle.setTag(null);
        this.setRootTag(root);
        // Id 1 comes back as sourceId in onItemClick.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass marks its view dirty again for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean tip = this.mShowEmpty;
        boolean caption = this.mLoading;
        String text = this.mEmptyText;
        // Bits are 1 showEmpty, 2 loading, 4 listener, 8 emptyText and 16 full rebind. Each
        // mask adds 16 so a view also refreshes after invalidateAll: 18 = 2|16, 24 = 8|16, 17 =
        // 1|16.
        long flags2 = dirtyFlags & 18L;
        long flags3 = dirtyFlags & 24L;
        if ((dirtyFlags & 17L) != 0L) {
            BindingAdapters.setViewVisible(this.rootLayout3, tip);
        }
        // The click listener is attached only on a full rebind, which the constructor's
        // invalidateAll forces once; later setters never reattach it.
        if ((dirtyFlags & 16L) != 0L) {
            this.emptySubtitle.setOnClickListener(this.clickListener);
        }
        // For example, setLoading(true) alone leaves the flags at 2, so only the 18 mask matches
        // and just the subtitle's visibility changes.
        if (flags2 != 0L) {
            BindingAdapters.setViewVisible(this.emptySubtitle, caption);
        }
        if (flags3 != 0L) {
            TextViewBindingAdapter.setText(this.emptyTitle, text);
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
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These are the same ids each setter passes to notifyPropertyChanged, and an unknown id
        // returns false. A null variable for id 12 or 13 is unboxed to boolean and throws
        // NullPointerException.
        if (12 == variableId) {
            this.setShowEmpty((Boolean) variable);
        } else if (13 == variableId) {
            this.setLoading((Boolean) variable);
        } else if (2 == variableId) {
            this.setListener((ImageFragment.Orientation) variable);
        } else {
            if (6 != variableId) {
                return false;
            }
            this.setEmptyText((String) variable);
        }

        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        ImageFragment.Orientation presenter = this.mListener;
        boolean condition7 = presenter != null;
        if (condition7) {
            String tag = ImageFragment.logTag;
            presenter.getOwner().requestStoragePermissions();
        }
    }

    @Override
    public void setListener(@Nullable ImageFragment.Orientation value) {
        this.mListener = value;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // A listener change only sets bit 4, which no view reads. onClick reads the field
        // directly.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(boolean value) {
        this.mShowEmpty = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean value) {
        this.mLoading = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setEmptyText(@Nullable String value) {
        this.mEmptyText = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
