package app.editor.puzzle.sticker.ui.about;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the About screen: whether its ad row is shown. It has no value until one is set, and
 * the binding shows the row only for true.
 */
public class AboutViewModel extends ViewModel {
    public final MutableLiveData<Boolean> adEnabled = new MutableLiveData<>();
}
