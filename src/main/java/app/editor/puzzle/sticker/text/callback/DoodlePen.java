package app.editor.puzzle.sticker.text.callback;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.beldarex.puzzle.sticker.text.callback.DefaultClickListener;

import app.common.text.util.BitmapSaver;
import lib.core.util.file.PathConverter;

/**
 * Writes the composed image of the save screen to its file, has the media scanner add it to the
 * media store, then posts the saved path to the view model. Nothing is posted when the write fails.
 */
public final class DoodlePen implements Runnable {
    public final ActionView owner;
    public final Bitmap bitmap;
    public final String path;

    public DoodlePen(ActionView owner, Bitmap bitmap, String path) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public final void run() {
        if (BitmapSaver.save(bitmap, path, PathConverter.toPath(owner.imageFormat))) {
            MediaScannerConnection.scanFile(owner.getApplication(), new String[]{path}, null, DefaultClickListener.INSTANCE);
            owner.textLiveData.postValue(path);
        }
    }
}
