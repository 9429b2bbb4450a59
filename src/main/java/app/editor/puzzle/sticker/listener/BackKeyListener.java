/*
 * Key listener that logs a back-key release and then navigates up from the fragment it was built
 * with.
 */
package app.editor.puzzle.sticker.listener;

import android.view.KeyEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.tencent.bugly.crashreport.BuglyLog;

import app.bootstrap.BackHandler;

/** Navigates up from the fragment when the back key is released. */
public final class BackKeyListener implements View.OnKeyListener {
    public final BackHandler fragment;

    public BackKeyListener(BackHandler view) {
        this.fragment = view;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        BackHandler contentLayoutBinding = this.fragment;
        // Only ACTION_UP (1) of KEYCODE_BACK (4) is consumed; the down event and all other keys
        // return false, so other handlers still see them.
        if (keyEvent.getAction() != 1 || i != 4) {
            return false;
        }
        BuglyLog.d(contentLayoutBinding.getClass().getSimpleName(), "onBackPressed()");
        NavHostFragment.findNavController(contentLayoutBinding).navigateUp();
        return true;
    }
}
