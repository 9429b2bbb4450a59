package app.editor.puzzle.sticker.text.callback;

import android.graphics.Bitmap;

import app.common.text.util.BitmapSaver;
import lib.core.util.file.PathConverter;

import com.dravorio.app.library.ui.edit.EditFragment;

public final class ClickTracker implements Runnable {
    public final EditFragment fragment;
    public final Bitmap bitmap;
    public final String name;

    public ClickTracker(EditFragment textEditFragment, Bitmap bitmap, String str) {
        this.fragment = textEditFragment;
        this.bitmap = bitmap;
        this.name = str;
    }

    /**
     * Saves the bitmap under the given name in the format built from fileInfo.imageFormat. fileInfo
     * is read when this runs, not when it is constructed.
     */
    @Override // java.lang.Runnable
    public final void run() {
        EditFragment textEditFragment = this.fragment;
        BitmapSaver.save(this.bitmap, this.name, PathConverter.toPath(textEditFragment.fileInfo.imageFormat));
    }
}
