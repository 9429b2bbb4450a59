/*
 * Click listener that calls show() on the DrawableGroup passed to its constructor each time the
 * view is clicked.
 */
package app.editor.puzzle.sticker.text.web;

import android.view.View;

public final class BoundsRectDrawable implements View.OnClickListener {

    public final DrawableGroup group;

    @Override
    public final void onClick(View v) {
        this.group.show();
    }

    public BoundsRectDrawable(DrawableGroup group) {
        this.group = group;
    }
}
