package app.editor.puzzle.sticker.text.preview;

import android.view.View;

import com.dravorio.app.library.ui.image.ImageFragment;

/**
 * Forwards a click to the fragment's view model as a true value on gridVisible (share the selection).
 */
public final class DrawableGroup implements View.OnClickListener {
    public final ImageFragment fragment;

    public DrawableGroup(ImageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // postValue hands the value to observers on the main thread after this handler returns.
        fragment.viewModel.gridVisible.postValue(Boolean.TRUE);
    }
}
