package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

/**
 * Hides the cut-out background step's bottom bar (close / confirm) while the background chooser's
 * secondary list, which has its own back and confirm, shows; restores it when the list hides.
 */
public class SecondaryListListener implements CommonBackgroundLayout.SecondaryListListener {
    public final MattingBackgroundLayout layout;

    public SecondaryListListener(MattingBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onShow() {
        layout.binding.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHide() {
        layout.binding.bottomLayout.setVisibility(View.VISIBLE);
    }
}
