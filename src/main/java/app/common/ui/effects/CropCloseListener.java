/*
 * Handles the close click of a CropEditLayout. If the layout has a yes-or-close listener, it
 * resets the selection in that listener's fragment.
 */
package app.common.ui.effects;

import android.view.View;

import com.beldarex.puzzle.sticker.text.callback.CropEditListener;

import com.rennelia.imagelibrary.view.CropEditLayout;

public class CropCloseListener implements View.OnClickListener {
    public final CropEditLayout cropLayout;

    public CropCloseListener(CropEditLayout cropLayout) {
        this.cropLayout = cropLayout;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on every click. A listener that is not a CropEditListener fails the
        // cast.
        CropEditLayout.OnYesOrCloseListener yesOrCloseListener = cropLayout.yesOrCloseListener;
        if (yesOrCloseListener != null) {
            ((CropEditListener) yesOrCloseListener).fragment.resetSelection();
        }
    }
}
