package app.editor.puzzle.sticker.text.image;

import android.widget.CompoundButton;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class DefaultClickListener implements CompoundButton.OnCheckedChangeListener {
    public final DoodleShape shape;
    public final String path;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        DoodleShape doodleShape = this.shape;
        String currentPath = path;
        // The contains checks keep selectedPaths free of duplicates, so the count posted below
        // equals the number of distinct checked paths.
        if (checked) {
            if (!doodleShape.selectedPaths.contains(currentPath)) {
                doodleShape.selectedPaths.add(currentPath);
            }
        } else if (doodleShape.selectedPaths.contains(currentPath)) {
            doodleShape.selectedPaths.remove(currentPath);
        }
        ImageFragment fragment = doodleShape.fragment;
        if (fragment != null) {
            // The count is posted even when nothing changed, for example when convert restores a
            // state.
            fragment.viewModel.countLiveData.postValue(doodleShape.selectedPaths.size());
        }
    }

    public DefaultClickListener(DoodleShape shape, String currentPath) {
        this.shape = shape;
        this.path = currentPath;
    }
}
