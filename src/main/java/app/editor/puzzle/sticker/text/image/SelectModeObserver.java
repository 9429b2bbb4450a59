/*
 * Forwards each Boolean select-mode value from the observed LiveData to the fragment's
 * WorksAdapter, where false clears the selection and true only sets the flag.
 */
package app.editor.puzzle.sticker.text.image;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class SelectModeObserver implements Observer {
    public final ImageFragment fragment;

    @Override
    public final void onChanged(Object show) {
        ImageFragment imageFragment = this.fragment;
        Boolean b = (Boolean) show;
        WorksAdapter adapter = imageFragment.adapter;
        // A value that arrives before the adapter exists is dropped here.
        if (adapter != null) {
            adapter.setSelectMode(b);
        }
    }

    public SelectModeObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }
}
