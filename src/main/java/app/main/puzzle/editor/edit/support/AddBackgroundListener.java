package app.main.puzzle.editor.edit.support;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

/**
 * Keeps the fragment for the background panel, whose confirm, close and "custom" pick reach the
 * fragment through it.
 */
public class AddBackgroundListener implements AddBackgroundLayout.BackgroundAddListener {
    public final EditFragment fragment;

    public AddBackgroundListener(EditFragment fragment) {
        this.fragment = fragment;
    }
}
