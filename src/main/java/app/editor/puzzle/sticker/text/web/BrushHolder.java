/*
 * Click listener that loads one fixed feedback page into the group's webView on every click,
 * replacing whatever page is showing.
 */
package app.editor.puzzle.sticker.text.web;

import android.view.View;

public final class BrushHolder implements View.OnClickListener {

    public final DrawableGroup group;


    @Override
    public final void onClick(View v) {
        DrawableGroup group = this.group;
        group.webView.loadUrl("http://www.apphost.example:27016/image/feedback");
    }


    public BrushHolder(DrawableGroup main) {
        this.group = main;
    }
}
