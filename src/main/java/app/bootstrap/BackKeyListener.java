/*
 * Click-free key listener that turns a released Back key into a call to the held BackHandler's
 * handleBack and consumes the event; any other key or action returns false so the view keeps its
 * default handling.
 */
package app.bootstrap;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final BackHandler backHandler;

    public BackKeyListener(BackHandler backHandler) {
        this.backHandler = backHandler;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Acting only on ACTION_UP means one press triggers handleBack once rather than also on
        // the key-down.
        if (action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            backHandler.handleBack();
            return true;
        }
        return false;
    }
}
