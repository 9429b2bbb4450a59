/*
 * Runs when the resource manager's callback fires. It fills the effects layout's items, builds the
 * effect list and click handlers, and then attaches a touch listener to the touch area.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

import app.common.editor.ResourceManager;
import com.example.background.model.BackgroundItem;

public final class EffectsLayoutInitializer implements ResourceManager.Callback {
    public final EffectsBackgroundLayout layout;

    public EffectsLayoutInitializer(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void call() {
        final EffectsBackgroundLayout l = layout;
        // An empty BackgroundItem goes in first, so it sits at index 0, ahead of the shared items.
        l.items.add(new BackgroundItem());
        l.items.addAll(ResourceManager.Holder.INSTANCE.items);
        l.setupEffectList();
        l.setupClickListeners();
        l.binding.touchArea.setOnTouchListener(new LayoutTouchListener(l));
    }
}
