/*
 * Abstract binding base that holds an icon ImageView and a title TextView. It passes the root view
 * and the observed-field count to ViewDataBinding, and subclasses supply the mapped views.
 */
package app.ui.main.core.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DoodleViewListener extends ViewDataBinding {


    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;


    public DoodleViewListener(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
