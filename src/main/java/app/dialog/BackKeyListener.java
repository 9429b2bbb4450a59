/*
 * Consumes every Back key event so Back cannot close the dialog it is set on; other keys return
 * false and keep their normal handling.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * PrivacyPolicyDialog Back button monitor
 *
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public static final BackKeyListener INSTANCE = new BackKeyListener();

    public BackKeyListener() {
        super();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keycode, KeyEvent event) {
        int value = PrivacyPolicyDialog.DEFAULT_FLAG;
        return keycode == KeyEvent.KEYCODE_BACK;
    }
}
