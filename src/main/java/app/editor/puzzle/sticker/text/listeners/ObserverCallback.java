/*
 * A view model that holds a list of background icons built from resources, plus an undo/redo
 * history. The history's state is exposed through the canUndo and canRedo LiveData flags. Each
 * push records an action, empties the redo history, optionally posts the action on resetEvent, and
 * then refreshes both flags.
 */
package app.editor.puzzle.sticker.text.listeners;

import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.background.model.BackgroundIcon;

import java.util.ArrayList;
import java.util.List;

import photocollage.photoeditor.imageeditor.R;

public class ObserverCallback extends AndroidViewModel {
    public final MutableLiveData<List<BackgroundIcon>> items;
    public final MutableLiveData<Boolean> enabled;
    public final MutableLiveData<Object> resetEvent;
    public final MutableLiveData<Boolean> canUndo;
    public final MutableLiveData<Boolean> canRedo;
    public final List<Object> undoStack;
    public final List<Object> redoStack;

    public ObserverCallback(@NonNull Application application) {
        super(application);

        this.items = new MutableLiveData<>();
        this.enabled = new MutableLiveData<>();
        this.resetEvent = new MutableLiveData<>();
        this.canUndo = new MutableLiveData<>();
        this.canRedo = new MutableLiveData<>();
        this.undoStack = new ArrayList<>();
        this.redoStack = new ArrayList<>();

        // Array u is read twice: once as typed resources for the icon ids, and once as ints only
        // to get its length, which sets the icon count. Array v must hold at least that many
        // titles, or the loop throws ArrayIndexOutOfBoundsException.
        TypedArray typedArray = getApplication().getResources().obtainTypedArray(R.array.u);
        int[] orientations = getApplication().getResources().getIntArray(R.array.u);
        String[] title = getApplication().getResources().getStringArray(R.array.v);

        ArrayList<BackgroundIcon> shapeList = new ArrayList<>();

        for (int i = 0; i < orientations.length; i++) {
            // An entry that is not a resource reference falls back to R.mipmap.ay.
            BackgroundIcon orientation = new BackgroundIcon(typedArray.getResourceId(i, R.mipmap.ay), title[i]);
            shapeList.add(orientation);
        }

        // setValue delivers at once and must run on the main thread, unlike the postValue calls
        // below.
        this.items.setValue(shapeList);
        typedArray.recycle();
    }

    public void push(Object action, boolean doAction) {
        this.undoStack.add(action);
        // Recording a new action discards every redo entry, so canRedo turns false below.
        this.redoStack.clear();

        if (doAction)
            this.resetEvent.postValue(action);

        updateCanRedo();
        updateCanUndo();
    }

    public final int undoCount() {
        return this.undoStack.size();
    }

    public final void updateCanUndo() {
        // Undo is enabled only when the history holds more than one entry: after one push canUndo
        // is false, and after a second push it is true.
        if (undoCount() > 1)
            this.canUndo.postValue(true);
        else
            this.canUndo.postValue(false);
    }

    public final void updateCanRedo() {
        if (this.redoStack.size() > 0)
            this.canRedo.postValue(true);
        else
            this.canRedo.postValue(false);
    }

    public class Orientation {
        public String key;
        public Bitmap bitmap;
    }
}
