/*
 * Scrolls a background color list to a section's start when a tab is picked by click.
 */
package app.addtext;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public class TextScrollListener implements TagFlexboxLayout.OnTagSelectListener {
    public final AddTextBackgroundColorLayout backgroundLayout;

    public TextScrollListener(AddTextBackgroundColorLayout backgroundColorLayout) {
        backgroundLayout = backgroundColorLayout;
    }

    @Override
    public void onTagSelected(boolean performClick, int index) {
        // Does nothing when performClick is false or the index is not 0 or 1; index 1 with
        // presetCount 5 targets position 5 + 2 + 1 = 8.
        if (performClick) {
            if (index == 0) {
                backgroundLayout.binding.colorList.scrollToPosition(0);
            } else if (index == 1) {
                // The second tab starts right after the preset entries.
                backgroundLayout.binding.colorList.scrollToPosition(backgroundLayout.presetCount + 2 + 1);
            }
        }
    }
}
