package app.main.puzzle.editor.edit.support;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.StickerView;

import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.editor.puzzle.sticker.image.ImageUtils;
import app.editor.puzzle.sticker.text.callback.CardItemBindingBase;
import photocollage.photoeditor.imageeditor.R;

/**
 * Observes the image picked for "add image". The image is loaded and shown as a movable sticker
 * over the photo in the add-image panel, whose confirm hands the composite back to the fragment.
 * The shared path is cleared after each use, so the empty value posted back starts nothing.
 */
public class OverlayStateObserver implements Observer, ImageUtils.LoadCallback {
    public final EditFragment fragment;

    public OverlayStateObserver(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        String path = (String) value;
        if (!TextUtils.isEmpty(path)) {
            ImageUtils.load(fragment.activity, 720, path, this);
            ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.imageEvent.postValue("");
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A result for a closed screen, or with no photo to put it on, is dropped.
        if (fragment.activity == null || fragment.activity.isDestroyed() || fragment.activity.isFinishing()
                || fragment.sourceBitmap == null) {
            return;
        }
        AddImageLayout layout = new AddImageLayout(fragment.activity);
        layout.setInputBitmap(fragment.sourceBitmap);
        layout.setYesOrCloseListener(new CardItemBindingBase(fragment));
        // The layout puts the sticker on the picture once the picture is laid out.
        layout.stickerView = new StickerView(fragment.activity, 2, bitmap);
        fragment.showOverlay(layout);
    }

    @Override
    public void onFailure() {
        if (fragment.activity == null || fragment.activity.isDestroyed() || fragment.activity.isFinishing()) {
            return;
        }
        ToastUtils.show(fragment.activity, R.string.f5);
    }
}
