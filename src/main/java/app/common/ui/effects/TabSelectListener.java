/*
 * Switches an AddBackgroundLayout between its background and ratio panels when a tab is checked,
 * matching the tab's label against string resources.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

import java.util.Objects;

public final class TabSelectListener implements TagFlexboxLayout.OnTabCheckedListener {
    public final AddBackgroundLayout layout;

    public TabSelectListener(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onTabChecked(boolean isChecked, int tabIndex) {
        Objects.requireNonNull(layout);
        // Unchecking a tab changes nothing; the newly checked tab decides the panel.
        if (isChecked) {
            String tab = layout.tabs.get(tabIndex);

            // Labels are compared to resource text, so the tabs list must hold these strings; a
            // label matching neither leaves both panels unchanged.
            if (layout.context.getResources().getString(R.string.add_tab_background).equals(tab)) {
                layout.binding.backgroundPanel.setVisibility(View.VISIBLE);
                layout.binding.ratioPanel.setVisibility(View.GONE);
            } else if (layout.context.getResources().getString(R.string.add_tab_ratio).equals(tab)) {
                layout.binding.backgroundPanel.setVisibility(View.GONE);
                layout.binding.ratioPanel.setVisibility(View.VISIBLE);
            }
        }
    }
}
