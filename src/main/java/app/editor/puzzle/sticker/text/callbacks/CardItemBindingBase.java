package app.editor.puzzle.sticker.text.callbacks;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.editor.puzzle.sticker.model.Sticker;
import photocollage.photoeditor.imageeditor.R;

/**
 * Holds the list screen state. items and loading start with no value, so their observers get
 * nothing until the first post.
 */
public class CardItemBindingBase extends AndroidViewModel {

    public MutableLiveData<List<Sticker>> items;
    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    public MutableLiveData<Boolean> needPermission = new MutableLiveData<>();
    public MutableLiveData<String> emptyMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading;

    public CardItemBindingBase(@NonNull Application application) {
        super(application);
        items = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        // Start in the empty state so the empty view shows before the first load finishes.
        showEmpty.setValue(true);
        emptyMessage.setValue(application.getString(R.string.gu));
    }

}
