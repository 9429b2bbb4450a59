/*
 * Builds the list of background icons from resource arrays when the view model is created and
 * publishes it through liveData; calling loadIcons again rebuilds and re-posts the list.
 */
package app.editor.puzzle.sticker.text;

import android.app.Application;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import photocollage.photoeditor.imageeditor.R;

import com.example.background.model.BackgroundIcon;

public class ImageListViewModel extends AndroidViewModel {
    public final MutableLiveData<List<BackgroundIcon>> liveData = new MutableLiveData<>();

    public ImageListViewModel(@NonNull Application application) {
        super(application);
        // created but never stored
        new MutableLiveData<>();
        loadIcons();

    }

    public ArrayList<BackgroundIcon> loadIcons() {
        TypedArray icons = getApplication().getResources().obtainTypedArray(R.array.x);
        int[] icons_id = getApplication().getResources().getIntArray(R.array.x);
        String[] titles = getApplication().getResources().getStringArray(R.array.y);
        ArrayList<BackgroundIcon> result = new ArrayList<>();

        // icons and icons_id read the same array, so its length bounds the loop; titles needs at
        // least that many entries or indexing throws, and a missing icon id falls back to the
        // default mipmap.
        for (int index = 0; index < icons_id.length; index++) {
            BackgroundIcon icon = new BackgroundIcon(
                    icons.getResourceId(index, R.mipmap.d7),
                    titles[index]);
            result.add(icon);
        }
        // The TypedArray is recycled only after every resource id has been read and must not be
        // used afterwards.
        icons.recycle();
        liveData.postValue(result);
        return result;
    }
}
