package app.common.ui.effects;

import app.common.ui.model.BackgroundCategory;
import com.example.background.model.BackgroundConfig;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

/**
 * Forwards a selected list position to the layout's background listener as a full-image background
 * config.
 */
public final class DoodleBrush implements RectCommonRecyclerViewLayout.OnItemSelectedListener {
    public final CommonBackgroundLayout backgroundLayout;

    @Override
    public final void onItemSelected(int position) {
        CommonBackgroundLayout layout = backgroundLayout;
        // Nothing is built or sent while no listener is registered.
        if (layout.backgroundSelectUpdateListener != null) {
            BackgroundConfig config = new BackgroundConfig();
            config.type = "fullImage";
            String tag = (String) layout.binding.categoryView.getTag();
            BackgroundCategory category = layout.findBackgroundByKey(tag);

            // Sends only when the tag names a known category with keys and the position is inside
            // that key list.
            if (category != null && category.keys != null && position != -1 && category.keys.size() > position) {
                int index = layout.binding.categoryView.getSelectedPosition();
                config.key = category.keys.get(index);
                layout.backgroundSelectUpdateListener.onBackgroundSelected(config);
            }
        }
    }

    public DoodleBrush(CommonBackgroundLayout layout) {
        backgroundLayout = layout;
    }
}
