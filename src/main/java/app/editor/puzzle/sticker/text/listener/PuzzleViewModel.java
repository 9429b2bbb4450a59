/*
 * Android view model that holds only the Application passed to it and adds no state or logic of
 * its own.
 */
package app.editor.puzzle.sticker.text.listener;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class PuzzleViewModel extends AndroidViewModel {

    public PuzzleViewModel(@NonNull Application application) {
        super(application);
    }

}
