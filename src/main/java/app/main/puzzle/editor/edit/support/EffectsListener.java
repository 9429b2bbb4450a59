package app.main.puzzle.editor.edit.support;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.EffectsEditLayout;

/**
 * Keeps the fragment for the effects menu, whose tiles open their panels on it.
 */
public class EffectsListener implements EffectsEditLayout.EffectsListener {
    public final EditFragment fragment;

    public EffectsListener(EditFragment fragment) {
        this.fragment = fragment;
    }
}
