/*
 * Toggles the tag row of a puzzle model layout opposite to the background secondary list, removing
 * it on show and restoring it on hide.
 */
package app.layout.grid.table.rules;

import android.view.View;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

/**
 * Hides the options panel while the background sub-list is shown.
 */
public class BackgroundVisibilityListener implements CommonBackgroundLayout.SecondaryListListener {
    public final PuzzleModelLayout layout;

    public BackgroundVisibilityListener(PuzzleModelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onShow() {
        // GONE rather than INVISIBLE, so the row gives up its space while the list is open.
        layout.binding.tagLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHide() {
        layout.binding.tagLayout.setVisibility(View.VISIBLE);
    }
}
