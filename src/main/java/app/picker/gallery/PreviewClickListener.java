/*
 * Passes the fragment's current selectedPaths to its onSelectedChanged when the view is clicked.
 */
package app.picker.gallery;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {
    public final ImageSelectFragment picker;

    public PreviewClickListener(ImageSelectFragment fragment) {
        this.picker = fragment;
    }

    @Override
    public final void onClick(View view) {
        ImageSelectFragment fragment = this.picker;
        fragment.onSelectedChanged(fragment.selectedPaths);
    }
}
