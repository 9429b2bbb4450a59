/*
 * Reacts to a path string posted through LiveData: a non-empty value makes the fragment reload its
 * storage data and post -1 on its count LiveData.
 */
package app.editor.puzzle.sticker.text.preview;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class BaseLayout implements Observer {
    public final ImageFragment fragment;

    public BaseLayout(ImageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object result) {
        String path = (String) result;
        // Null or empty values change nothing.
        if (!TextUtils.isEmpty(path)) {
            fragment.loadStorageData();
            fragment.viewModel.countLiveData.postValue(-1);
        }
    }
}
