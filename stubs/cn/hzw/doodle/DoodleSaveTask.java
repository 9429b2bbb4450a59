/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle;

import android.graphics.Bitmap;

import app.view.touch.DoodleResetTask;

/**
 * The save of a board (the library's anonymous DoodleView$1, which the app's relocated
 * app.view.touch.DoodleResetTask names): hands a copy of the drawn picture to the board's listener
 * with a DoodleResetTask that ends the save; with no listener the save ends at once.
 */
public class DoodleSaveTask implements Runnable {
    public final DoodleView this$0;

    public DoodleSaveTask(DoodleView doodleView) {
        this$0 = doodleView;
    }

    @Override
    public void run() {
        Bitmap saved = this$0.getDoodleBitmap().copy(Bitmap.Config.ARGB_8888, true);
        DoodleResetTask reset = new DoodleResetTask(this);
        if (this$0.mDoodleListener != null) {
            this$0.mDoodleListener.onSaved(this$0, saved, reset);
        } else {
            reset.run();
        }
    }
}
