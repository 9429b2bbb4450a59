/*
 * Abstract binding base for a selectable list item, holding an image view, a title text and two
 * bindable variables: the selected flag and the BackgroundIcon item. Subclasses implement
 * setChecked and setItem to store into these fields and schedule a rebind.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.background.model.BackgroundIcon;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class SelectableItemBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView titleText;


    // variables
    @Bindable
    public boolean mSelected;

    @Bindable
    public BackgroundIcon mItem;


    // methods
    public SelectableItemBinding2(Object bindingComponent, View root, int localFieldCount, 
			ShapeableImageView imageView,
			TextView titleText) {
        super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
		this.titleText = titleText;
    }
    public abstract void setChecked(boolean checked);
	
    public abstract void setItem(@Nullable BackgroundIcon item);
}
