/*
 * Abstract binding base keeping a single RecyclerView reference supplied by its subclass, with no
 * variables or binding logic declared here.
 */
package app.common.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    

    // methods
    public RecyclerBinding(Object bindingComponent, View root, int localFieldCount, 
			RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    
}
