/*
 * Abstract binding for a layout whose one referenced view is a RecyclerView, which subclasses pass
 * in and which stays in a final field.
 */
package app.common.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView _recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = _recyclerView;
    }
}
