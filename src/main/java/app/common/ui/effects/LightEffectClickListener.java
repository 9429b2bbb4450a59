/*
 * Handles a tap on one effect entry by reading the item at the stored position and matching its
 * label against two string resources. A light label opens a LightLayout overlay on the edit
 * fragment's source bitmap, and an effects-background label asks that fragment to show its
 * background screen. Other labels do nothing.
 */
package app.common.ui.effects;

import android.view.View;

import com.example.background.model.BackgroundIcon;
import app.main.puzzle.editor.edit.support.EffectsListener;
import com.beldarex.puzzle.sticker.text.callback.DoodleBrush;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.EffectsEditLayout;
import com.rennelia.imagelibrary.view.LightLayout;

public final class LightEffectClickListener implements View.OnClickListener {

    public final EffectsEditLayout.EffectsAdapter layout;
    public final int position;

    public LightEffectClickListener(EffectsEditLayout.EffectsAdapter layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        BackgroundIcon item = layout.layout.effectItems.get(position);
        // With no effects listener set, the click does nothing.
        if (layout.layout.effectsListener != null) {
            EffectsEditLayout la = layout.layout;
            // Matching is by label text against the resource string, so the item's label must come
            // from the same resource and locale.
            if (la.context.getResources().getString(R.string.light_title)
                    .equals(item.label)) {
                // The listener must be an EffectsListener, or this cast throws ClassCastException.
                EditFragment ui = ((EffectsListener)
                        la.effectsListener).fragment;
                // Without a source bitmap no overlay is created.
                if (ui.sourceBitmap != null) {
                    LightLayout lightLayout = new LightLayout(ui.activity);
                    lightLayout.setInputBitmap(ui.sourceBitmap);
                    // A DoodleBrush wrapping the fragment receives the light layout's callbacks.
                    lightLayout.setLightListener(new DoodleBrush(ui));
                    ui.showOverlay(lightLayout);
                }
            } else if (la.context.getResources().getString(R.string.add_effects_background_title)
                    .equals(item.label)) {
                EditFragment ui = ((EffectsListener)
                        la.effectsListener).fragment;
                ui.showEffectsBackground();
            }
        }
    }
}
