/*
 * Dismiss listener that logs the group's skipState through BuglyLog under DrawableGroup.TAG when
 * the dialog it is attached to closes.
 */
package app.editor.puzzle.sticker.text.web;

import android.content.DialogInterface;

import com.tencent.bugly.crashreport.BuglyLog;

import app.text.StringUtils;

public final class CrashCallback implements DialogInterface.OnDismissListener {

    public final DrawableGroup group;


    @Override
    public final void onDismiss(DialogInterface dialog) {
        DrawableGroup group = this.group;
        // Only the literal compared here goes unlogged; any other value, null included, is logged,
        // since equals is called on the literal.
        if (!"跳转中".equals(group.skipState)) {
            BuglyLog.d(DrawableGroup.TAG, StringUtils.wrap("setOnDismissListener : ").append(group.skipState).toString());
        }
    }


    public CrashCallback(DrawableGroup main) {
        group = main;
    }
}
