/*
 * Holds the preview's shown file name and its full-screen flag, which starts as true.
 */
package preview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PreviewViewModel extends ViewModel {

    public MutableLiveData<String> currentName;

    public MutableLiveData<Boolean> fullScreen;

    public PreviewViewModel() {
        currentName = new MutableLiveData<>();
        fullScreen = new MutableLiveData<>();
        fullScreen.setValue(true);
    }
}
