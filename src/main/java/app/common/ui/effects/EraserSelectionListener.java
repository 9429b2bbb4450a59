/*
 * Doodle listener for the eraser layout whose callbacks are all empty. onSaved neither uses the
 * mask nor runs the given runnable.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;

public class EraserSelectionListener implements IDoodleListener {

    public EraserSelectionListener(EraserBitmapLayout eraserBitmapLayout) {
    }

    @Override
    public void onReady(IDoodle eraser) {
    }

    @Override
    public void onSaved(IDoodle eraser, final Bitmap mask, final Runnable success) {

    }
}
