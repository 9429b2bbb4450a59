package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

import editor.paint.brush.EraserListener;
import editor.paint.brush.model.Orientation;

/**
 * Erase start and apply callbacks take no action, so the mask and layout stay as they were.
 */
public class EraserSelectionListener implements EraserListener {

    public EraserSelectionListener(EraserBitmapLayout eraserBitmapLayout) {
    }

    @Override
    public void onEraseStart(Orientation eraser) {
    }

    @Override
    public void onEraseApply(Orientation eraser, final Bitmap mask, final Runnable success) {

    }
}
