/*
 * Keeps the latest app configuration in an observable LiveData field, next to a plain key string,
 * inside a view model that holds the Application.
 */
package app.editor.puzzle.sticker;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dravorio.app.library.entity.AppConfigEntity;

public class AppConfigViewModel extends AndroidViewModel {
    /**
     * Created with no value, so observers receive nothing until a config is set or posted.
     */
    public MutableLiveData<AppConfigEntity> config = new MutableLiveData<AppConfigEntity>();
    public String configKey;

    public AppConfigViewModel(@NonNull Application application) {
        super(application);
    }
    public static final String ResetObserver = "友公自文正自正";
}
