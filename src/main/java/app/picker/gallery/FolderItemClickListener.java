/*
 * Handles a tap on a row of the folder list. It shows the chosen folder's name as the title, posts
 * the folder's images to the view model's media list, and closes the folder popup if one is open.
 */
package app.picker.gallery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.List;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageSelectFragment picker;

    public FolderItemClickListener(ImageSelectFragment fragment) {
        this.picker = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ImageSelectFragment fragment = this.picker;
        LocalMediaFolder folder = fragment.folders.get(position);
        fragment.binding.title.setText(folder.name);
        List<LocalMedia> list = folder.images;
        // A folder with no images leaves the current grid as it is, although the title still
        // changes.
        if (list != null && !list.isEmpty()) {
            fragment.pickerViewModel.mediaList.postValue(list);
        }
        ListPopupWindow listPopupWindow = fragment.folderPopup;
        if (listPopupWindow != null) {
            listPopupWindow.dismiss();
        }
    }
}
