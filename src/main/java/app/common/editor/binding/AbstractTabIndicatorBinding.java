/*
 * Abstract data-binding base for a tab indicator layout: it keeps the icon ImageView that a
 * subclass constructor passes in, plus a bindable title, and leaves the rest to ViewDataBinding.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTabIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @Bindable
    public String title;

    public AbstractTabIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
