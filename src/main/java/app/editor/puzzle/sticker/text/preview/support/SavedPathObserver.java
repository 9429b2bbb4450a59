/*
 * When a non-empty saved path arrives, it records the path on the fragment, shows that image,
 * fills the progress bar and flips the navigator's saved and loading flags.
 */
package app.editor.puzzle.sticker.text.preview.support;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;

public final class SavedPathObserver implements Observer {
    public final ImageSaveFragment fragment;

    public SavedPathObserver(ImageSaveFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object result) {
        String path = (String) result;
        // A null or empty path leaves every field and flag unchanged.
        if (!TextUtils.isEmpty(path)) {
            // Show the saved image and mark saving as finished.
            fragment.savePath = path;
            // Posts an empty string to clear the view model's text.
            fragment.viewModel.textLiveData.postValue("");
            Glide.with(fragment.saveState.label)
                    .load(path).into(fragment.saveState.label);
            fragment.navigator.saved.postValue(Boolean.TRUE);
            // Sets progress to the end regardless of where the progress animation stopped.
            fragment.saveState.progressView.setProgress(100);
            fragment.navigator.loading.postValue(Boolean.FALSE);
            fragment.saving = true;
        }
    }
}
