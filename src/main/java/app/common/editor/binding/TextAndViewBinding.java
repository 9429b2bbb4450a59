/*
 * Abstract binding base holding a title TextView and a divider View supplied by a subclass; it
 * declares no variables or binding logic.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextAndViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    

    // methods
    public TextAndViewBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
			View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
		this.dividerView = dividerView;
    }
	/**
	 * Declared after the constructor, but as a final field it is still assigned there.
	 */
	@NonNull
	public final View dividerView;
   
    
}
