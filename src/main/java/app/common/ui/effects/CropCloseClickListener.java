/*
 * Forwards a click on the crop close control to the crop layout's edit listener, and does nothing
 * if no listener is set.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.CropLayout;

public final class CropCloseClickListener implements View.OnClickListener {
    public final CropLayout layout;

    public CropCloseClickListener(CropLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        CropLayout.OnCropEditListener listener = layout.cropEditListener;
        if (listener != null) listener.onClose();
    }
}
