package nav.select.directions;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.editor.puzzle.sticker.AboutToolbarBinding;
import app.editor.puzzle.sticker.CardItemBindingBase;

/**
 * Directions from the home and picker screens: to the picker (action q8, argument "type") and to
 * the editor with one image (action q3, argument "imagePath").
 */
public class SelectDirections {
    public static final Companion Companion = new Companion();

    private SelectDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public NavDirections selectAction(@NonNull String type) {
            return new CardItemBindingBase(type, null);
        }

        @NonNull
        public NavDirections photoResultAction(@NonNull String imagePath) {
            return new AboutToolbarBinding(imagePath, null);
        }
    }
}
