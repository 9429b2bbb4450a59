/*
 * Receives the scanned folder list, copies it into the fragment's folders and refreshes the folder
 * adapter. It then shows the first folder's images and clears the loading flag. A null or empty
 * list changes nothing. If the first folder has no images, the folders still update but loading
 * stays set.
 */
package app.picker.gallery;

import androidx.lifecycle.Observer;

import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.List;
import java.util.Objects;

public final class MediaListObserver implements Observer {
    public final ImageSelectFragment picker;

    public MediaListObserver(ImageSelectFragment fragment) {
        this.picker = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ImageSelectFragment fragment = this.picker;
        List list = (List) value;
        Objects.requireNonNull(fragment);
        if (list == null || list.isEmpty()) {
            return;
        }
        fragment.folders.clear();
        fragment.folders.addAll(list);
        fragment.folderAdapter.notifyDataSetChanged();
        List<LocalMedia> images = ((LocalMediaFolder) list.get(0)).images;
        if (images == null || images.isEmpty()) {
            return;
        }
        fragment.pickerViewModel.loading.postValue(Boolean.FALSE);
        fragment.pickerViewModel.mediaList.postValue(images);
    }
}
