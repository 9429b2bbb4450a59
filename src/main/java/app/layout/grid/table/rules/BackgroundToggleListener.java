/*
 * Hides the free layout's tag row while a background layout's secondary list is shown, and shows
 * it again when that list hides.
 */
package app.layout.grid.table.rules;

import android.view.View;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

public class BackgroundToggleListener implements CommonBackgroundLayout.SecondaryListListener {

    /**
     * Layout whose binding holds the tag row being toggled; it is set once in the constructor.
     */
    public final PuzzleFreeLayout freeLayout;

    public BackgroundToggleListener(PuzzleFreeLayout freeLayout) {
        this.freeLayout = freeLayout;
    }

    @Override
    public void onShow() {
        freeLayout.binding.tagLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHide() {
        freeLayout.binding.tagLayout.setVisibility(View.VISIBLE);
    }

}
