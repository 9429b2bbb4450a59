package app.bootstrap.window.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Watches the system-dialog close broadcast: when the user presses Home or opens the recent apps,
 * canceled is set, so leaving the screen is known to be the user's own doing. The screen clears
 * the flag when it resumes.
 */
public class UserInfoReceiver extends BroadcastReceiver {

    public boolean canceled = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason) || "recentapps".equals(reason)) {
            canceled = true;
        }
    }
}
