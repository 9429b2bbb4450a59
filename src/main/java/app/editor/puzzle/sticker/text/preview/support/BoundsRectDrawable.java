/*
 * View model with two boolean flags for the save screen, starting as not saved and loading.
 */
package app.editor.puzzle.sticker.text.preview.support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BoundsRectDrawable extends ViewModel {

    public MutableLiveData<Boolean> saved;

    public MutableLiveData<Boolean> loading;

    public BoundsRectDrawable() {
        saved = new MutableLiveData<>(Boolean.FALSE);
        // Starts true, so observers see the loading state before any save completes.
        loading = new MutableLiveData<>(Boolean.TRUE);
    }
}
