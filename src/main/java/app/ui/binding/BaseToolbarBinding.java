/*
 * Abstract data-binding base that keeps one final MaterialToolbar reference after passing the
 * component, root and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class BaseToolbarBinding extends ViewDataBinding {

    @NonNull
    public final MaterialToolbar toolbar;

    public BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
