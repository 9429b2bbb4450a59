/*
 * Abstract binding for an empty-state layout that keeps a title and a subtitle text view and
 * declares four bindable variables: show-empty and loading flags, the empty text and a listener. A
 * subclass must implement each setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.app.library.ui.image.ImageFragment;

public abstract class EmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final TextView emptySubtitle;
    @Bindable
    public boolean mShowEmpty;

    @Bindable
    public boolean mLoading;



    @Bindable
    public String mEmptyText;

    @Bindable
    public ImageFragment.Orientation mListener;

    /**
     * ViewDataBinding uses _localFieldCount to size its table of observable-field listeners.
     */
    public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView emptyIcon, TextView emptyTitle,
                               TextView emptySubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
    }

    public abstract void setShowEmpty(boolean showEmpty);

    public abstract void setLoading(boolean loading);

    public abstract void setEmptyText(@Nullable String emptyText);

    public abstract void setListener(@Nullable ImageFragment.Orientation listener);
}
