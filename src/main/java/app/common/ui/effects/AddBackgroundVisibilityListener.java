/*
 * Ties the add-background view's visibility to the secondary list: the view is hidden while the
 * list shows and made visible again when the list hides.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

public class AddBackgroundVisibilityListener implements CommonBackgroundLayout.SecondaryListListener {
    public final AddBackgroundLayout layout;

    public AddBackgroundVisibilityListener(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onShow() {
        layout.binding.addBackgroundView.setVisibility(View.GONE);
    }

    @Override
    public void onHide() {
        layout.binding.addBackgroundView.setVisibility(View.VISIBLE);
    }
}
