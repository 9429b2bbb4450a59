package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

/**
 * The eraser panel's confirm button: hands the erased bitmap to the panel's save callback.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final EraserBitmapLayout layout;

    public ConfirmClickListener(EraserBitmapLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.notifyCallback();
    }
}
