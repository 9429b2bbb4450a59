/*
 * Turns a tapped position in a recycler list into a full-image background choice. It finds the
 * category named by the category view's tag, reads the URL at that position, and sends a config to
 * the layout's update listener. When no listener is set, nothing is built.
 */
package app.common.ui.effects;

import com.example.background.model.ClickTracker;
import com.example.background.model.BackgroundConfig;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class BackgroundImageSelectListener implements RectCommonRecyclerViewLayout.OnItemSelectedListener {
    public final CommonBackgroundLayout backgroundLayout;

    @Override
    public final void onItemSelected(int position) {
        CommonBackgroundLayout layout = backgroundLayout;
        if (layout.backgroundSelectUpdateListener != null) {
            BackgroundConfig config = new BackgroundConfig();
            config.selectType = "fullImage";
            String tag = (String) layout.binding.categoryView.getTag();
            ClickTracker category = layout.findBackgroundByKey(tag);

            // Position -1 means no selection. The size check stops get from throwing: position 3
            // with two URLs sends nothing.
            if (category != null && category.urls != null && position != -1 && category.urls.size() > position) {
                config.imagePath = category.urls.get(position);
                layout.backgroundSelectUpdateListener.onBackgroundSelected(config);
            }
        }
    }

    public BackgroundImageSelectListener(CommonBackgroundLayout layout) {
        backgroundLayout = layout;
    }
}
