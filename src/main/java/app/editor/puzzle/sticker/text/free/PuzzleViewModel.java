/*
 * An AndroidViewModel that keeps the Application reference and adds no state or behavior of its
 * own.
 */
package app.editor.puzzle.sticker.text.free;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class PuzzleViewModel extends AndroidViewModel {
    public PuzzleViewModel(@NonNull Application application) {
        super(application);
    }
}
