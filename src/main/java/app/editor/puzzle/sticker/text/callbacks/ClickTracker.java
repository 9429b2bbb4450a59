/*
 * Observes the fragment's item list: a non-empty list hides the empty view, while a null or empty
 * list shows it, resets its message and flags whether a storage permission is missing.
 */
package app.editor.puzzle.sticker.text.callbacks;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.List;
import java.util.Objects;

import app.ui.list.item.bean.WorkEntry;
import photocollage.photoeditor.imageeditor.R;

public final class ClickTracker implements Observer
{
    public final ImageFragment fragment;

    public ClickTracker(ImageFragment imageFragment)
    {
        this.fragment = imageFragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        ImageFragment imageFragment = this.fragment;
        List<WorkEntry> list = (List) obj;
        Objects.requireNonNull(imageFragment);
        if (list != null && !list.isEmpty())
        {
            imageFragment.viewModel.showEmpty.setValue(Boolean.FALSE);
        }
        else
        {
            MutableLiveData<Boolean> mutableLiveData = imageFragment.viewModel.needPermission;
            // checkSelfPermission returns 0 when the permission is granted; requireActivity throws
            // if the fragment is not attached.
            boolean writeGranted = ContextCompat.checkSelfPermission(imageFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            // readDenied already includes a missing write permission, so needPermission is true
            // unless both permissions are granted: write granted and read denied gives true, both
            // granted gives false.
            boolean readDenied = !writeGranted
                    || ContextCompat.checkSelfPermission(imageFragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") != 0;
            mutableLiveData.postValue(Boolean.valueOf(!writeGranted || readDenied));
            // These use postValue, so the empty view updates arrive after this call returns.
            imageFragment.viewModel.emptyMessage.postValue(imageFragment.getString(R.string.gu));
            imageFragment.viewModel.showEmpty.postValue(Boolean.TRUE);
        }
    }
}
