/*
 * Item selection listener that sets the AddBackgroundLayout's background ratio from the chosen
 * list item, then redraws the background.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class DrawableGroup implements RectCommonRecyclerViewLayout.OnItemSelectedListener {
    public final AddBackgroundLayout addBackgroundLayout;

    @Override
    public final void onItemSelected(int num) {
        AddBackgroundLayout layout = this.addBackgroundLayout;
        // num indexes items directly, so num 2 takes the label of items.get(2); an index out of
        // range throws from the list's get.
        layout.backgroundConfig.ratio = layout.items.get(num).label;
        layout.updateBackground();
    }

    public DrawableGroup(AddBackgroundLayout addBackgroundLayout) {
        this.addBackgroundLayout = addBackgroundLayout;
    }
}
