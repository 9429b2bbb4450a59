/*
 * Switches the free-layout panel between its background, ratio and stroke tools when a tag is
 * selected, showing one of the three views and hiding the other two. The selected tab's title is
 * compared with localized resource strings, so tab titles must be built from those same strings
 * for a match.
 */
package app.layout.grid.table.rules;

import android.view.View;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

import java.util.Objects;

public final class TabSelectionListener implements TagFlexboxLayout.OnTagSelectListener {
    public final PuzzleFreeLayout layout;

    public TabSelectionListener(PuzzleFreeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onTagSelected(boolean update, int position) {
        PuzzleFreeLayout layout = this.layout;
        Objects.requireNonNull(layout);
        // A call with update set to false changes nothing.
        if (update) {
            // position indexes layout.tabs directly, so an out-of-range position throws.
            String title = layout.tabs.get(position);
            if (layout.context.getResources().getString(R.string.add_tab_background).equals(title)) {
                layout.binding.backgroundLayout.setVisibility(View.VISIBLE);
                layout.binding.ratioList.setVisibility(View.GONE);
                layout.binding.seekBar.setVisibility(View.GONE);
            } else if (layout.context.getResources().getString(R.string.add_tab_ratio).equals(title)) {
                layout.binding.ratioList.setVisibility(View.VISIBLE);
                layout.binding.backgroundLayout.setVisibility(View.GONE);
                layout.binding.seekBar.setVisibility(View.GONE);
            } else if (layout.context.getResources().getString(R.string.puzzle_free_tab_stroke).equals(title)) {
                layout.binding.backgroundLayout.setVisibility(View.GONE);
                layout.binding.ratioList.setVisibility(View.GONE);
                layout.binding.seekBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
