/*
 * When clicked, drops one matching entry from selectedPaths, lowers the path's count in
 * selectedCounts by one, and has the fragment refresh the selection.
 */
package app.picker.gallery;

import android.view.View;

public final class MediaDeselectListener implements View.OnClickListener {
    public final ImageSelectFragment.SelectedAdapter previewListener;
    public final String path;

    public MediaDeselectListener(ImageSelectFragment.SelectedAdapter fragment, String path) {
        this.previewListener = fragment;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        ImageSelectFragment.SelectedAdapter fragment = this.previewListener;
        String path = this.path;
        fragment.fragment.selectedPaths.remove(path);
        if (fragment.fragment.selectedCounts.containsKey(path)) {
            // The count is lowered but the key is kept, so a path tapped once stays in the map
            // with 0.
            fragment.fragment.selectedCounts.put(path, fragment.fragment.selectedCounts.get(path) - 1);
        }
        fragment.fragment.refreshSelection();
    }
}
