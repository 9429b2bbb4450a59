package app.editor.puzzle.sticker.text.preview;

import android.view.View;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class AdSaveClickListener implements View.OnClickListener {
    public final ImageFragment fragment;

    public AdSaveClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // Signals a delete request on storageReady, which observers receive later on the main thread.
        fragment.viewModel.storageReady.postValue(Boolean.TRUE);
    }
}
