/*
 * Abstract binding base whose constructor only forwards the binding component, the root and the
 * local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BoundsRectDrawable extends ViewDataBinding {
    public BoundsRectDrawable(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
