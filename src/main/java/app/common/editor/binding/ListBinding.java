/*
 * Abstract binding base that holds one RecyclerView passed in by a subclass; it defines no
 * variables and no binding logic of its own.
 */
package app.common.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    

    // methods
    public ListBinding(Object bindingComponent, View root, int localFieldCount, 
			RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    
}
