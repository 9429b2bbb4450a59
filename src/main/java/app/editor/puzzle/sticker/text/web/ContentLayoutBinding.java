/*
 * Back-button click listener for the DrawableGroup: it steps back through the webView's history
 * first and leaves the screen only when no history is left.
 */
package app.editor.puzzle.sticker.text.web;

import android.view.View;

import com.tencent.smtt.sdk.WebView;

public final class ContentLayoutBinding implements View.OnClickListener {

    public final DrawableGroup group;


    @Override
    public final void onClick(View v) {
        DrawableGroup group = this.group;
        WebView web = group.webView;
        // A null webView skips straight to onBackPressed.
        if (null != web && web.canGoBack()) {
            group.webView.goBack();
        } else {
            group.onBackPressed();
        }
    }


    public ContentLayoutBinding(DrawableGroup main) {
        group = main;
    }
}
