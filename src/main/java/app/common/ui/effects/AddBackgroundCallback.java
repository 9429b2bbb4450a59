/*
 * Applies a background choice made in a selection control to an AddBackgroundLayout, acting on the
 * runtime type of the object passed in. A BackgroundConfig has its fields copied into the layout's
 * existing config, and the background is redrawn. A BackgroundListener is stored on the layout.
 * Then, if a host is attached, the editing fragment gets a new panel object and navigation moves
 * to the selection screen with the tag "addBackground".
 */
package app.common.ui.effects;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

import com.example.background.model.BackgroundConfig;
import app.main.puzzle.editor.edit.support.AddBackgroundListener;
import nav.select.directions.SelectDirections;

import java.util.Objects;

public final class AddBackgroundCallback implements CommonBackgroundLayout.BackgroundSelectUpdateListener {
    public final AddBackgroundLayout addBackgroundLayout;

    @Override
    public final void onBackgroundSelected(Object obj) {
        // A null layout reference throws NullPointerException here, before either branch touches
        // it.
        Objects.requireNonNull(this.addBackgroundLayout);

        if (obj instanceof BackgroundConfig) {
            // Copy the selected settings into the layout's current configuration
            BackgroundConfig selected = (BackgroundConfig) obj;
            // Fields are copied into the existing config object instead of replacing it, so every
            // holder of that same object sees the change; ratio is not copied, so the current
            // ratio stays as it was.
            BackgroundConfig current = this.addBackgroundLayout.backgroundConfig;
            current.selectType = selected.selectType;
            current.color = selected.color;
            current.imagePath = selected.imagePath;
            current.backgroundImageBitmap = selected.backgroundImageBitmap;
            current.angle = selected.angle;
            this.addBackgroundLayout.updateBackground();
            return;
        }
        // Objects of any other type are ignored.
        if (obj instanceof CommonBackgroundLayout.BackgroundListener) {
            AddBackgroundLayout addBackgroundLayout = this.addBackgroundLayout;

            addBackgroundLayout.backgroundListener = (CommonBackgroundLayout.BackgroundListener) obj;
            AddBackgroundLayout.BackgroundHost host = addBackgroundLayout.callbackHolder;
            // Without a host, the listener is kept but no navigation happens; a host that is not
            // an AddBackgroundListener makes the cast below throw ClassCastException.
            if (host != null) {
                AboutFragmentBinding listener = new AboutFragmentBinding(addBackgroundLayout);
                EditFragment fragment = ((AddBackgroundListener) host).fragment;

                fragment.backgroundPanel = listener;
                NavController controller = NavHostFragment.findNavController(fragment);
                int i = ImageSelectControlFragment.DEFAULT_CODE;
                controller.navigate(SelectDirections.Companion.selectAction("addBackground"));
            }
        }
    }

    public AddBackgroundCallback(AddBackgroundLayout addBackgroundLayout) {
        this.addBackgroundLayout = addBackgroundLayout;
    }
}
