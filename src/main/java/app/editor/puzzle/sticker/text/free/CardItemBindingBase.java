/*
 * A shared, stateless click listener whose onClick has no visible effect, reused through its
 * single INSTANCE.
 */
package app.editor.puzzle.sticker.text.free;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public final class CardItemBindingBase implements View.OnClickListener {
    public static final CardItemBindingBase INSTANCE = new CardItemBindingBase();

    @Override
    public final void onClick(View v) {
        String tag = PuzzleFreeFragment.TAG;
    }
}
