/*
 * Holds the picker's shared live state: the media shown in the grid, the folder list and a loading
 * flag.
 */
package app.picker.gallery;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.List;

public class PickerViewModel extends AndroidViewModel {
    public MutableLiveData<List<LocalMedia>> mediaList = new MutableLiveData<>();


    public MutableLiveData<List<LocalMediaFolder>> folderList = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public PickerViewModel(@NonNull Application application) {
        super(application);
        // setValue must run on the main thread, so the view model has to be created there; the
        // listeners here update these values with postValue.
        loading.setValue(true);
    }


    @Override
    public void onCleared() {
        super.onCleared();
    }

}
