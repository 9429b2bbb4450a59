/*
 * Check-box listener for one grid cell that keeps WorksAdapter.selectedPaths in step with that
 * cell's path and reports the new selection size through the fragment's countLiveData.
 */
package app.editor.puzzle.sticker.text.image;

import android.widget.CompoundButton;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class DefaultClickListener implements CompoundButton.OnCheckedChangeListener {
    public final WorksAdapter shape;
    public final String path;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        WorksAdapter worksAdapter = this.shape;
        String currentPath = path;
        if (checked) {
            // The contains checks keep the list free of duplicates, since WorksAdapter.convert
            // attaches this listener before calling setChecked and so restoring a checked state
            // re-fires it.
            if (!worksAdapter.selectedPaths.contains(currentPath)) {
                worksAdapter.selectedPaths.add(currentPath);
            }
        } else if (worksAdapter.selectedPaths.contains(currentPath)) {
            worksAdapter.selectedPaths.remove(currentPath);
        }
        // The size is posted after every change, e.g. checking a third item posts 3.
        ImageFragment fragment = worksAdapter.fragment;
        if (fragment != null) {
            fragment.viewModel.countLiveData.postValue(worksAdapter.selectedPaths.size());
        }
    }

    public DefaultClickListener(WorksAdapter shape, String currentPath) {
        this.shape = shape;
        this.path = currentPath;
    }
}
