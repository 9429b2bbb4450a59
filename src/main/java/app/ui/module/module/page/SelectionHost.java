package app.ui.module.module.page;

import androidx.lifecycle.MutableLiveData;

/**
 * A page holding a selectable list; its state shows how many entries are selected.
 */
public class SelectionHost {
    public final State state = new State();

    public static class State {
        public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    }
}
