/*
 * ViewModel holding the state the save task reads: the base bitmap, the rect stickers are laid out
 * in, the requested format and both sticker collections. The collection setters refill the
 * existing instances under a lock on this object, which the drawing loop also holds. A null
 * argument leaves the previous contents in place.
 */
package app.editor.puzzle.sticker.text.callback;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.background.model.AddTextBean;
import com.rennelia.imagelibrary.view.StickerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ActionView extends AndroidViewModel {

    public static final String TAG = "强自主治主";
    public Bitmap bitmap;
    public RectF viewRect;
    public String imageFormat;
    /**
     * Insertion order is kept, so text stickers are composited in that order.
     */
    public LinkedHashMap<StickerView, AddTextBean> stickerMap = new LinkedHashMap<>();
    public ArrayList<StickerView> stickers = new ArrayList<>();
    public final MutableLiveData<String> textLiveData = new MutableLiveData<>();

    public ActionView(@NonNull Application application) {
        super(application);
    }

    public void setStickers(ArrayList<StickerView> stickerList) {
        synchronized (this) {
            if (stickerList != null) {
                // Contents are replaced rather than the reference, so the drawing loop's lock
                // covers the collection it iterates.
                this.stickers.clear();
                this.stickers.addAll(stickerList);
            }
        }
    }

    public void setBitmap(Bitmap source) {
        // A mutable ARGB_8888 copy, so compositing never alters the caller's bitmap; unlike the
        // other setters, this one takes no lock.
        this.bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setStickerMap(LinkedHashMap<StickerView, AddTextBean> stickerMap) {
        synchronized (this) {
            if (stickerMap != null) {
                this.stickerMap.clear();
                this.stickerMap.putAll(stickerMap);
            }
        }
    }
}
