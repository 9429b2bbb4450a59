/*
 * Holds the layout id, the variable id for the view model, the view model, and extra binding
 * variables keyed by variable id.
 */
package app.bootstrap;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

public class BindingConfig {
    public final int layoutId;
    public final int variableId;
    public final ViewModel viewModel;
    public SparseArray variables = new SparseArray<>();

    public BindingConfig(@NonNull Integer layoutId, @NonNull Integer variableId, @NonNull ViewModel viewModel) {
        this.variableId = variableId;
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    public BindingConfig addVariable(@NonNull Integer variableId, @NonNull Object object) {

        // The first value for an id wins; later calls with that id are ignored, and this is
        // returned for chaining.
        if (variables.get(variableId) == null) {
            variables.put(variableId, object);
        }
        return this;
    }
}
