/*
 * View model that builds one TemplateItem per entry in a string array resource, setting only the
 * item's name. It publishes the list through items when constructed, while loaded starts without a
 * value.
 */
package app.editor.puzzle.sticker.text.style;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import photocollage.photoeditor.imageeditor.R;

import app.editor.puzzle.sticker.template.TemplateItem;

public class BoundsRectDrawable extends AndroidViewModel {

    public final MutableLiveData<List<TemplateItem>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>();

    public BoundsRectDrawable(@NonNull Application application) {
        super(application);
        String[] names = getApplication().getResources().getStringArray(R.array.a3);
        List<TemplateItem> templateItems = new ArrayList<>();
        // An empty array still publishes an empty list, not null.
        for (int i = 0; i < names.length; i++) {
            TemplateItem item = new TemplateItem();
            item.name = names[i];
            templateItems.add(item);
        }
        // setValue must be called on the main thread, so this view model has to be created there.
        items.setValue(templateItems);
    }
}
