package app.editor.puzzle.sticker.text.callbacks;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.bootstrap.event.SingleLiveEvent;
import app.ui.list.item.bean.WorkEntry;
import photocollage.photoeditor.imageeditor.R;

/**
 * Holds the list screen state. items and loading start with no value, so their observers get
 * nothing until the first post.
 */
public class CardItemBindingBase extends AndroidViewModel {

    public MutableLiveData<List<WorkEntry>> items;
    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    public MutableLiveData<Boolean> needPermission = new MutableLiveData<>();
    public MutableLiveData<String> emptyMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading;
    /** True once storage access is granted; the observer loads and sets it back to false. */
    public final MutableLiveData<Boolean> writeGranted = new MutableLiveData<>();
    /** Delete button of the selection bar: asks to delete the selected images. */
    public final SingleLiveEvent<Boolean> storageReady = new SingleLiveEvent<>();
    /** Share button of the selection bar: shares the selected images. */
    public final SingleLiveEvent<Boolean> gridVisible = new SingleLiveEvent<>();
    /** Enters (true) or leaves (false) select mode. */
    public final SingleLiveEvent<Boolean> statusLiveData = new SingleLiveEvent<>();
    /** Number of selected images; -1 hides the selection bar. */
    public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

    public CardItemBindingBase(@NonNull Application application) {
        super(application);
        items = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        // Start in the empty state so the empty view shows before the first load finishes.
        showEmpty.setValue(true);
        emptyMessage.setValue(application.getString(R.string.gu));
    }

}
