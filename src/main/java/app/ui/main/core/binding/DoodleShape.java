package app.ui.main.core.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing the text view; the subclass supplies the local field count.
 */
public abstract class DoodleShape extends ViewDataBinding {


    @NonNull
    public final TextView text;


    public DoodleShape(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
