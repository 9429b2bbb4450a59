/*
 * On click, sends a mutable ARGB_8888 copy of the crop layout's input bitmap to the fragment
 * behind its confirm listener.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.beldarex.puzzle.sticker.text.callback.CropEditListener;

import com.rennelia.imagelibrary.view.CropEditLayout;

public class CropConfirmListener implements View.OnClickListener {
    public final CropEditLayout cropLayout;

    public CropConfirmListener(CropEditLayout layout) {
        this.cropLayout = layout;
    }

    @Override
    public void onClick(View v) {

        CropEditLayout layout = cropLayout;

        if (layout.yesOrCloseListener != null) {
            // The fragment gets a new bitmap, so the layout's own input bitmap is never handed
            // out.
            Bitmap copy = layout.inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
            ((CropEditListener) layout.yesOrCloseListener).fragment.onBitmapLoaded(copy);
        }

    }


}
