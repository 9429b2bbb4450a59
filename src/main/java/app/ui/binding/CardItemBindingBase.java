/*
 * Abstract data-binding base that exposes one card view to subclasses; its constructor forwards
 * the binding component, root view and local field count to ViewDataBinding and stores the
 * CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    public CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  CheckBox checkBox, CardView cardView, ImageView imageView) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.cardView = cardView;
    }
}
