/*
 * Abstract data-binding base holding two bindable variables, a crop-state drawable and a
 * RecyclerView adapter, for subclasses to read while binding; the constructor only forwards its
 * arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.puzzle.sticker.text.style.BoundsRectDrawable;

public abstract class ImageBindingBase extends ViewDataBinding {
    @Bindable
    public BoundsRectDrawable mCropState;
    @Bindable
    public RecyclerView.Adapter mAdapter;

    public ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super( _bindingComponent,  _root,  _localFieldCount);
    }
}
