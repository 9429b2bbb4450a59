/*
 * Delivers a composed bitmap to the fragment behind the layout's callback, then closes the option
 * dialog if it is still showing. MirrorComposeTask posts it to the main looper.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import app.editor.puzzle.sticker.text.callback.ImageBindingBase;
import com.rennelia.imagelibrary.view.MirrorLayout;

public final class MirrorBitmapTask implements Runnable{
    public final MirrorLayout layout;

    public final Bitmap bitmap;

    public MirrorBitmapTask(MirrorLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The callback is cast to ImageBindingBase, so any other callback type throws
        // ClassCastException.
        if (layout.callback != null){
            ((ImageBindingBase) layout.callback).fragment.onBitmapLoaded(bitmap);
        }

        // Checking isShowing avoids dismissing a dialog that is already closed.
        if (layout.optionDialog != null && layout.optionDialog.isShowing()){
            layout.optionDialog.dismiss();
        }
    }
}
