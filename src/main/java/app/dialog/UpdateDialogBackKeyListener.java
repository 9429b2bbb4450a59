/*
 * Key listener that consumes the back key by returning cancelable. True keeps back from reaching
 * the dialog; every other key returns false.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class UpdateDialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final boolean cancelable;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK ? false : this.cancelable;
    }

    public UpdateDialogBackKeyListener(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
