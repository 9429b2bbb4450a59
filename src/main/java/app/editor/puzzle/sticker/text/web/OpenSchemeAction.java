/*
 * Kotlin one-argument callback that tries to hand a url to another app: it starts the group's skip
 * timer, dismisses the group's dialog if there is one, then starts an activity from an intent
 * parsed out of the url. Its argument is ignored and it always returns null.
 */
package app.editor.puzzle.sticker.text.web;

import android.content.Intent;

import app.bootstrap.window.ToastUtils;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

public final class OpenSchemeAction implements Function1 {

    public final DrawableGroup group;
    public final String url;


    @Override
    public final Object invoke(Object o) {
        DrawableGroup group = this.group;
        String url = this.url;
        // The timer is started before the launch attempt, so it is started even when parsing or
        // launching fails.
        group.startSkipTimer();
        MaterialDialog dialog = group.dialog;
        if (null != dialog) {
            dialog.dismiss();
        }
        try {
            // The url may use the intent: scheme.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // BROWSABLE plus a null component and selector keeps the parsed intent from naming
            // an explicit component.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            group.startActivity(intent);
        } catch (Exception e) {
            group.skipState = "没安装淘宝";
            e.printStackTrace();
            ToastUtils.showIfAlive(group, "尚未安装此应用！");
        }
        return null;
    }


    public OpenSchemeAction(DrawableGroup main, String s) {
        group = main;
        url = s;
    }
}
