package app.common.ui.effects;

import app.common.editor.CardItemBindingBase;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

/**
 * Waits for the background categories; once they are loaded, appends them to the panel's list.
 */
public final class AddImageBinding implements CardItemBindingBase.Callback {

    public final CommonBackgroundLayout layout;

    public AddImageBinding(CommonBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void call() {
        layout.backgrounds = CardItemBindingBase.BoundsRectDrawable.INSTANCE.clickTrackers;
        if (layout.backgroundItems != null && layout.backgrounds != null) {
            layout.refreshBackgroundList();
        }
    }
}
