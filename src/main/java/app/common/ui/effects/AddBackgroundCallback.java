package app.common.ui.effects;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

import com.example.background.model.BackgroundConfig;
import app.edit.ui.main.util.navigation.EditBackgroundHost;
import navigation.ui.main.NavigationActions;

import java.util.Objects;

public final class AddBackgroundCallback implements CommonBackgroundLayout.BackgroundSelectUpdateListener {
    public final AddBackgroundLayout addBackgroundLayout;

    @Override
    public final void onBackgroundSelected(Object obj) {
        // Fails fast with a NullPointerException when the callback was built without a layout.
        Objects.requireNonNull(this.addBackgroundLayout);

        // Only a BackgroundConfig or a BackgroundListener is handled; any other object is ignored.
        if (obj instanceof BackgroundConfig) {
            // Copy the selected settings into the layout's current configuration
            BackgroundConfig selected = (BackgroundConfig) obj;
            // Fields are copied into the existing config object, so anything already holding it
            // sees the new values.
            BackgroundConfig current = this.addBackgroundLayout.backgroundConfig;
            current.type = selected.type;
            current.color = selected.color;
            current.blur = selected.blur;
            current.image = selected.image;
            current.scale = selected.scale;
            this.addBackgroundLayout.updateBackground();
            return;
        }
        if (obj instanceof CommonBackgroundLayout.BackgroundListener) {
            AddBackgroundLayout addBackgroundLayout = this.addBackgroundLayout;

            // The listener is stored even when no host is set; navigation then does not happen.
            addBackgroundLayout.backgroundListener = (CommonBackgroundLayout.BackgroundListener) obj;
            AddBackgroundLayout.BackgroundHost host = addBackgroundLayout.callbackHolder;
            if (host != null) {
                NavigateListener listener = new NavigateListener(addBackgroundLayout);
                // Assumes the host is an EditBackgroundHost; any other host type throws
                // ClassCastException.
                EditFragment fragment = ((EditBackgroundHost) host).editFragment;

                // The listener is attached before navigating so the fragment already holds it.
                fragment.backgroundUpdateListener = listener;
                NavController controller = NavHostFragment.findNavController(fragment);
                int i = ImageSelectControlFragment.selectMode;
                controller.navigate(NavigationActions.BackgroundNavigation.selectImage("addBackground"));
            }
        }
    }

    public AddBackgroundCallback(AddBackgroundLayout addBackgroundLayout) {
        this.addBackgroundLayout = addBackgroundLayout;
    }
}
