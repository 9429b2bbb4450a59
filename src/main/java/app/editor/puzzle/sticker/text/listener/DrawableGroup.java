/*
 * Click listener that forwards every click on its view to the free-layout fragment's back
 * handling.
 */
package app.editor.puzzle.sticker.text.listener;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public final class DrawableGroup implements View.OnClickListener {
    public final PuzzleFreeFragment fragment;

    @Override
    public final void onClick(View view) {
       fragment.handleBack();
    }

    public DrawableGroup(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }
}
